/*
 * Builds the shrapin's mesh, a shell and a head, and each frame resets it and applies the ATTACK
 * animation while the entity's ATTACK state runs. setupAnim ignores the look angles, so the head
 * keeps its baked facing and moves only through the animation.
 */
package com.zenrivo.peaceless.client.model.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.animation.ShrapinAnimations;
import com.zenrivo.peaceless.common.entity.Shrapin;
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

public class ShrapinModel<T extends Shrapin> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Peaceless.id("shrapin"), "main");
    /**
     * Only the root is kept; the animation reaches "head" and "body" by their names.
     */
    private final ModelPart root;

    public ShrapinModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Resetting first stops the head's Z shift and the body's scale from carrying into the
        // next frame.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        ModelAnimationUtils.animate(this, entity.animations(), Shrapin.ATTACK, ShrapinAnimations.ATTACK, ageInTicks, 1.0F, 1.0F);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Placeholder shape: a one-block shell with the head poking out at the front. HarpyFootRenderer
        // also draws this layer when the foot carries a shrapin.
        PartDefinition all = partdefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
        // A 16 by 14 by 16 shell whose pivot is at ground level, so the swell in ATTACK scales it
        // about its bottom.
        all.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -14.0F, -8.0F, 16.0F, 14.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        // The head pivots on the shell's front face (z -8) and its box reaches 5 further forward,
        // so ATTACK's 4 unit Z shift leaves 1 unit of it showing.
        all.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 30).addBox(-3.0F, -4.0F, -5.0F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, -8.0F));

        // 64 by 64 fits the shell's 64 wide unwrap, which is 30 tall, with the head starting at
        // row 30 below it.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }
}
