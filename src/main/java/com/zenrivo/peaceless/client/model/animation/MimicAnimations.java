/*
 * Keyframe animations for the mimic: a looping IDLE and the one-shot SHOOT and JUMP, each a static
 * definition whose channels are matched to model parts by name. In IDLE the head widens to 1.03
 * while its height drops to 0.95 at 1 s, smoothed with Catmull-Rom, as the front tentacles tilt 10
 * degrees about X and the back ones -10. SHOOT scales the head linearly, so at 0.35 s, halfway
 * from the 0.2 s stretch to the 0.5 s rest, it is 0.95 wide and 1.15 tall.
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
 * In JUMP the "all" scale ends at 1.0 s, a quarter second before the definition does, so the body
 * is back at full size while the side tentacles still settle. Between the 0.45 s squash and the
 * 0.6 s stretch it is linear: at 0.525 s it is 1.025 wide and 0.975 tall. The tentacle channels'
 * first keyframe sits at 0.5 s, the moment of the hop, and they reach 40 and -40 degrees about Z
 * at 0.7 s.
 */
public class MimicAnimations {
    // Loops over 2 seconds: the head breathes while the tentacles sway out and back.
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0F).looping()
        .addAnimation("head", new AnimationChannel(SCALE,
            new Keyframe(0.0F, scaleVec(1.0, 1.0, 1.0), CATMULLROM),
            new Keyframe(1.0F, scaleVec(1.03, 0.95, 1.03), CATMULLROM),
            new Keyframe(2.0F, scaleVec(1.0, 1.0, 1.0), CATMULLROM)))
        .addAnimation("frontTentacles", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(1.0F, degreeVec(10.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(2.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .addAnimation("backTentacles", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(1.0F, degreeVec(-10.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(2.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .build();

    // 0.5 seconds, the 10 ticks Mimic plays it for: the head squashes, then stretches as it spits.
    public static final AnimationDefinition SHOOT = AnimationDefinition.Builder.withLength(0.5F)
        .addAnimation("head", new AnimationChannel(SCALE,
            new Keyframe(0.0F, scaleVec(1.0, 1.0, 1.0), LINEAR),
            new Keyframe(0.1F, scaleVec(1.2, 0.8, 1.2), LINEAR),
            new Keyframe(0.2F, scaleVec(0.9, 1.3, 0.9), LINEAR),
            new Keyframe(0.5F, scaleVec(1.0, 1.0, 1.0), LINEAR)))
        .build();

    // 1.25 seconds, the 25 ticks of a hop: it crouches until the hop at tick 10 (0.5 s), then
    // stretches and flings its side tentacles up before settling.
    public static final AnimationDefinition JUMP = AnimationDefinition.Builder.withLength(1.25F)
        .addAnimation("all", new AnimationChannel(SCALE,
            new Keyframe(0.0F, scaleVec(1.0, 1.0, 1.0), LINEAR),
            new Keyframe(0.45F, scaleVec(1.2, 0.7, 1.2), LINEAR),
            new Keyframe(0.6F, scaleVec(0.85, 1.25, 0.85), LINEAR),
            new Keyframe(1.0F, scaleVec(1.0, 1.0, 1.0), LINEAR)))
        .addAnimation("rightTentacles", new AnimationChannel(ROTATION,
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.7F, degreeVec(0.0F, 0.0F, 40.0F), LINEAR),
            new Keyframe(1.25F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .addAnimation("leftTentacles", new AnimationChannel(ROTATION,
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.7F, degreeVec(0.0F, 0.0F, -40.0F), LINEAR),
            new Keyframe(1.25F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .build();
}
