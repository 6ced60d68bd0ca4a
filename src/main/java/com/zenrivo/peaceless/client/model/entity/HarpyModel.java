/*
 * Builds the harpy's mesh and poses it each frame. setupAnim clears the last pose, points the head
 * along the look angles and then layers the FLY and DROP animations on top, both read from the
 * entity's animation states. createBodyLayer supplies the part tree that the constructor walks, so
 * its part names and nesting must match the lookups in the constructor and the channel names in
 * HarpyAnimations.
 */
package com.zenrivo.peaceless.client.model.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.animation.HarpyAnimations;
import com.zenrivo.peaceless.common.entity.Harpy;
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

public class HarpyModel<T extends Harpy> extends HierarchicalModel<T> {
    /**
     * Key under which the baked layer from createBodyLayer is registered and then fetched to build
     * this model.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Peaceless.id("harpy"), "main");
    private final ModelPart root;
    private final ModelPart head;

    public HarpyModel(ModelPart root) {
        this.root = root;
        // The head is a direct child of "all", so FLY's position shift on "all" carries it along;
        // getChild throws if createBodyLayer stops adding either part.
        this.head = root.getChild("all").getChild("head");
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part first returns to its baked pose, so rotations and offsets from the previous
        // frame don't stack onto this frame's.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // The look angles arrive in degrees and parts take radians, so a yaw of 90 degrees becomes
        // about 1.571.
        head.yRot = netHeadYaw * ((float)Math.PI / 180F);
        head.xRot = headPitch * ((float)Math.PI / 180F);

        // FLY moves the wings and "all", DROP moves the legs; they share no part, so both can
        // apply while both states run.
        ModelAnimationUtils.animate(this, entity.animations(), Harpy.FLY, HarpyAnimations.FLY, ageInTicks, 1.0F, 1.0F);
        ModelAnimationUtils.animate(this, entity.animations(), Harpy.DROP, HarpyAnimations.DROP, ageInTicks, 1.0F, 1.0F);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Placeholder shape: a body box, a head on top, two flat wings at the shoulders and the
        // talons below. The names are the ones HarpyAnimations moves.
        PartDefinition all = partdefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
        all.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -18.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        all.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 18).addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -18.0F, 0.0F));
        // The wings are flat planes, 0 thick, hinged at the sides of the body (x 4 and -4), so the
        // Z rotations in FLY flap them up and down.
        all.addOrReplaceChild("leftWing", CubeListBuilder.create().texOffs(28, 0).addBox(0.0F, 0.0F, -1.0F, 14.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(4.0F, -17.0F, 0.0F));
        all.addOrReplaceChild("rightWing", CubeListBuilder.create().texOffs(28, 8).addBox(-14.0F, 0.0F, -1.0F, 14.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.0F, -17.0F, 0.0F));
        // The legs pivot at -6, the bottom of the body box, which spans -18 to -6, so DROP's -45
        // degree X rotation swings them out from the hips.
        all.addOrReplaceChild("legs", CubeListBuilder.create().texOffs(24, 18).addBox(-3.0F, 0.0F, -2.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -6.0F, 0.0F));

        // The 64 by 32 texture size sets how the texOffs values above map into the texture.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }
}
