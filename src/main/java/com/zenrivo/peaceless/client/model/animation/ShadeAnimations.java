/*
 * Keyframe animations for the shade, all three played by ShadeModel each frame against the
 * entity's IDLE, ATTACK and TRANSFORM states. IDLE rocks the body between -3 and 3 degrees about Z
 * with Catmull-Rom smoothing, and the head and arms are children of the body, so they rock with
 * it. ATTACK lifts both arms together to -150 degrees about X in 0.2 s, about 4 ticks, and lowers
 * them over the remaining 0.3 s. TRANSFORM first shrinks the whole model evenly to 0.6, then
 * flattens only the height.
 */
package com.zenrivo.peaceless.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;

import static net.minecraft.client.animation.AnimationChannel.Interpolations.CATMULLROM;
import static net.minecraft.client.animation.AnimationChannel.Interpolations.LINEAR;
import static net.minecraft.client.animation.AnimationChannel.Targets.ROTATION;
import static net.minecraft.client.animation.AnimationChannel.Targets.SCALE;
import static net.minecraft.client.animation.KeyframeAnimations.degreeVec;
import static net.minecraft.client.animation.KeyframeAnimations.scaleVec;

/**
 * TRANSFORM's last keyframe is at 0.7, so progress from 0.7 to 1 holds the 0.6 by 0.3 by 0.6
 * scale. At progress 0.55, halfway between the 0.4 and 0.7 keyframes, the model is 0.6 wide and
 * 0.45 tall.
 */
public class ShadeAnimations {
    // A slow 3 second sway.
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(3.0F).looping()
        .addAnimation("body", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, -3.0F), CATMULLROM),
            new Keyframe(1.5F, degreeVec(0.0F, 0.0F, 3.0F), CATMULLROM),
            new Keyframe(3.0F, degreeVec(0.0F, 0.0F, -3.0F), CATMULLROM)))
        .build();

    // 0.5 seconds, the 10 ticks of a swing: both arms rise and come down on the target.
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(0.5F)
        .addAnimation("rightArm", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.2F, degreeVec(-150.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .addAnimation("leftArm", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.2F, degreeVec(-150.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .build();

    // Posed by progress (0 to 1 over its 1 second): it shrinks to 0.6 wide and 0.3 tall exactly as
    // Shade.getTransformedWidth and getTransformedHeight shrink its box.
    public static final AnimationDefinition TRANSFORM = AnimationDefinition.Builder.withLength(1.0F)
        .addAnimation("all", new AnimationChannel(SCALE,
            new Keyframe(0.0F, scaleVec(1.0, 1.0, 1.0), LINEAR),
            new Keyframe(0.4F, scaleVec(0.6, 0.6, 0.6), LINEAR),
            new Keyframe(0.7F, scaleVec(0.6, 0.3, 0.6), LINEAR)))
        .build();
}
