/*
 * The shrapin's one keyframe animation, ATTACK, which ShrapinModel plays while the entity's ATTACK
 * state runs. The head slides 4 units along Z toward the middle of the shell within 0.5 s, stays
 * there until 6.5 s and slides back by 7.5 s. The body's scale channel starts at 1.0 s. Each swell
 * ramps over a full second, for example ticks 20 to 40, to 1.15 wide and 0.9 tall, then snaps back
 * to full size in 0.2 s, which is 4 ticks.
 */
package com.zenrivo.peaceless.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;

import static net.minecraft.client.animation.AnimationChannel.Interpolations.LINEAR;
import static net.minecraft.client.animation.AnimationChannel.Targets.POSITION;
import static net.minecraft.client.animation.AnimationChannel.Targets.SCALE;
import static net.minecraft.client.animation.KeyframeAnimations.posVec;
import static net.minecraft.client.animation.KeyframeAnimations.scaleVec;

/**
 * After the last body keyframe at 6.2 s the shell stays at scale 1 while the head returns.
 */
public class ShrapinAnimations {
    // 7.5 seconds, the 150 ticks of the attack: the head pulls into the shell, the shell swells
    // before each volley (ticks 40, 80 and 120) and snaps back as it fires, then the head returns.
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(7.5F)
        .addAnimation("head", new AnimationChannel(POSITION,
            new Keyframe(0.0F, posVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.5F, posVec(0.0F, 0.0F, 4.0F), LINEAR),
            new Keyframe(6.5F, posVec(0.0F, 0.0F, 4.0F), LINEAR),
            new Keyframe(7.5F, posVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .addAnimation("body", new AnimationChannel(SCALE,
            new Keyframe(1.0F, scaleVec(1.0, 1.0, 1.0), LINEAR),
            new Keyframe(2.0F, scaleVec(1.15, 0.9, 1.15), LINEAR),
            new Keyframe(2.2F, scaleVec(1.0, 1.0, 1.0), LINEAR),
            new Keyframe(4.0F, scaleVec(1.15, 0.9, 1.15), LINEAR),
            new Keyframe(4.2F, scaleVec(1.0, 1.0, 1.0), LINEAR),
            new Keyframe(6.0F, scaleVec(1.15, 0.9, 1.15), LINEAR),
            new Keyframe(6.2F, scaleVec(1.0, 1.0, 1.0), LINEAR)))
        .build();
}
