/*
 * Hierarchical entity model for the mimic: a flat 12x7x12 head box with four zero-thickness
 * tentacle planes hung off its edges, all under one "all" pivot. On each frame, setupAnim resets
 * every part and blends a procedural idle wobble against a walking squash according to movement
 * speed. It then forces a fixed display pose when the entity is drawn in a tooltip, and finally
 * applies the keyframed idle, shoot and jump animations driven by the entity's animation states.
 * createBodyLayer supplies the mesh whose part names the constructor looks up.
 */
package com.zenrivo.peaceless.client.model.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.animation.MimicAnimations;
import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.teallib.api.client.animation.ModelAnimationUtils;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class MimicModel<T extends Mimic> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Peaceless.id("mimic"), "main");
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart head;
    private final ModelPart frontTentacles;
    private final ModelPart backTentacles;
    private final ModelPart rightTentacles;
    private final ModelPart leftTentacles;

    public MimicModel(ModelPart root) {
        this.root = root;
        // Child names must match those created in createBodyLayer, or the lookups here fail when
        // the model is built.
        this.all = root.getChild("all");
        this.head = all.getChild("head");
        this.frontTentacles = all.getChild("frontTentacles");
        this.backTentacles = all.getChild("backTentacles");
        this.rightTentacles = all.getChild("rightTentacles");
        this.leftTentacles = all.getChild("leftTentacles");
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The reset must come first, because the code below adds to scale values and the animator
        // writes on top of them. Without it, offsets would pile up from frame to frame.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // degree ramps from 0 to 1 as limbSwingAmount goes from 0 to 0.3. For example, 0.15 gives
        // 0.5, so the walking squash and the idle wobble each get half weight; any value of 0.3 or
        // more counts as full walking.
        float degree = Math.min(limbSwingAmount / 0.3F, 1.0F);
        float oppositeDegree = 1.0F - degree;

        // netHeadYaw is converted from degrees to radians and turns the whole body, since the
        // model has no separate neck part.
        all.yRot = netHeadYaw * ((float)Math.PI / 180F);

        // A slow cosine gives a stretch of plus or minus 0.1, and a fast cosine adds a jitter of
        // up to 0.025 whose size swells with a slower cosine. At ageInTicks 0 the wobble is 0.1 +
        // 0.025 = 0.125, so a still mimic gets a yScale of 1.125.
        float wobble = (float) (0.1F * Math.cos(ageInTicks * 0.1F)) + (float) (Math.cos(ageInTicks * 0.035F) * (0.025F * Math.cos( ageInTicks * 3.0F)));
        all.yScale = 1.0F + wobble * oppositeDegree;
        // x and z breathe together by up to plus or minus 0.05 on a sine, so they peak a quarter
        // period apart from the y cosine.
        all.xScale = 1.0F + (float) (0.05f * Math.sin(ageInTicks * 0.1f)) * oppositeDegree;
        all.zScale = 1.0F + (float) (0.05f * Math.sin(ageInTicks * 0.1f)) * oppositeDegree;

        if (entity.onGround()) {
            // On the ground, the y and z scales bounce at four times the limbSwing rate, out of
            // phase with each other, scaled by limbSwingAmount and by degree. While airborne, only
            // the faded idle wobble remains.
            all.yScale += (float) ( 0.5F * Math.cos( 4.0F * limbSwing) * limbSwingAmount) * degree;
            all.zScale += (float) (0.5f * Math.sin(4.0f * limbSwing) * limbSwingAmount) * degree;
        }


        // In a tooltip, the scales are replaced by a fixed 1.25 and set tilt and tentacle angles,
        // discarding the values computed above. The animations below still run afterwards.
        if (entity.renderedInTooltip()) {
            all.yScale = 1.25f;
            all.xScale = 1.25f;
            all.zScale = 1.25f;

            all.xRot = 0.3f;
            all.zRot = -0.4f;

            frontTentacles.xRot = 1.0f;
            backTentacles.xRot = -1.0f;

            rightTentacles.zRot = -1.0f;
            leftTentacles.zRot = 1.0f;
        }

        // Idle keyframes are weighted by oppositeDegree, the same factor that fades the procedural
        // wobble, so they die out as the mimic moves. Shoot and jump pass 1.0 instead.
        ModelAnimationUtils.animate(this, entity.animations(), Mimic.IDLE, MimicAnimations.IDLE, ageInTicks, 1.0F,oppositeDegree);
        ModelAnimationUtils.animate(this, entity.animations(), Mimic.SHOOT, MimicAnimations.SHOOT, ageInTicks, 1.0F,1.0F);
        ModelAnimationUtils.animate(this, entity.animations(), Mimic.JUMP, MimicAnimations.JUMP, ageInTicks, 1.0F,1.0F);

    }

    @Override
    public ModelPart root() {
        return root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The pivot sits at y 24, the ground level in entity model space, so the head box spanning
        // y -7 to 0 rests on the floor.
        PartDefinition all = partdefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
        PartDefinition head = all.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -7.0F, -6.0F, 12.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        // Each tentacle plane has zero height and is pivoted at the matching head edge (plus or
        // minus 6), so setting its xRot or zRot swings it about that edge.
        PartDefinition frontTentacles = all.addOrReplaceChild("frontTentacles", CubeListBuilder.create().texOffs(-6, 19).addBox(-6.0F, 0.0F, -6.0F, 12.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -6.0F));
        PartDefinition backTentacles = all.addOrReplaceChild("backTentacles", CubeListBuilder.create().texOffs(-6, 25).addBox(-6.0F, 0.0F, 0.0F, 12.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 6.0F));
        PartDefinition rightTentacles = all.addOrReplaceChild("rightTentacles", CubeListBuilder.create().texOffs(12, 19).addBox(-6.0F, 0.0F, -6.0F, 6.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offset(-6.0F, 0.0F, 0.0F));
        PartDefinition leftTentacles = all.addOrReplaceChild("leftTentacles", CubeListBuilder.create().texOffs(24, 19).addBox(0.0F, 0.0F, -6.0F, 6.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offset(6.0F, 0.0F, 0.0F));

        // The 48x32 size must match the texture the renderer binds, and every texOffs is measured
        // in that grid.
        return LayerDefinition.create(meshdefinition, 48, 32);
    }
}
