/*
 * Keyframe animations for the harpy, built once as static definitions that HarpyModel plays each
 * frame: FLY while the entity's FLY state runs and DROP while its DROP state runs. Each channel is
 * matched to a model part by name, so "leftWing", "rightWing", "all" and "legs" must stay in step
 * with the children HarpyModel.createBodyLayer adds. The wings turn about Z in mirror image, so at
 * 0.25 s the left is at 30 degrees and the right at -30. DROP tilts the legs to -45 degrees about
 * X by 0.15 s, then eases back linearly over the remaining 0.35 s.
 */
package com.zenrivo.peaceless.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;

import static net.minecraft.client.animation.AnimationChannel.Interpolations.CATMULLROM;
import static net.minecraft.client.animation.AnimationChannel.Interpolations.LINEAR;
import static net.minecraft.client.animation.AnimationChannel.Targets.POSITION;
import static net.minecraft.client.animation.AnimationChannel.Targets.ROTATION;
import static net.minecraft.client.animation.KeyframeAnimations.degreeVec;
import static net.minecraft.client.animation.KeyframeAnimations.posVec;

/**
 * Holds only static constants and no state.
 */
public class HarpyAnimations {
    // One wing beat every 0.5 seconds, the body bobbing on the downstroke.
    public static final AnimationDefinition FLY = AnimationDefinition.Builder.withLength(0.5F).looping()
        .addAnimation("leftWing", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, -30.0F), CATMULLROM),
            new Keyframe(0.25F, degreeVec(0.0F, 0.0F, 30.0F), CATMULLROM),
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, -30.0F), CATMULLROM)))
        .addAnimation("rightWing", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, 30.0F), CATMULLROM),
            new Keyframe(0.25F, degreeVec(0.0F, 0.0F, -30.0F), CATMULLROM),
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, 30.0F), CATMULLROM)))
        .addAnimation("all", new AnimationChannel(POSITION,
            new Keyframe(0.0F, posVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.25F, posVec(0.0F, 1.0F, 0.0F), LINEAR),
            new Keyframe(0.5F, posVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .build();

    // 0.5 seconds, the 10 ticks of a drop: the talons swing open and back.
    public static final AnimationDefinition DROP = AnimationDefinition.Builder.withLength(0.5F)
        .addAnimation("legs", new AnimationChannel(ROTATION,
            new Keyframe(0.0F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.15F, degreeVec(-45.0F, 0.0F, 0.0F), LINEAR),
            new Keyframe(0.5F, degreeVec(0.0F, 0.0F, 0.0F), LINEAR)))
        .build();
}
