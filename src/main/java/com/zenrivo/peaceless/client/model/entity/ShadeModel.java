/*
 * Builds the shade's mesh and poses it each frame. setupAnim resets the parts, aims the head and
 * layers IDLE, ATTACK and TRANSFORM from the entity's animation states. The head and arms hang off
 * the body, which hangs off "all", so the body's sway moves them and the scale on "all" shrinks
 * everything together. The constructor's lookup path has to follow the nesting that
 * createBodyLayer builds.
 */
package com.zenrivo.peaceless.client.model.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.animation.ShadeAnimations;
import com.zenrivo.peaceless.common.entity.Shade;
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

public class ShadeModel<T extends Shade> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Peaceless.id("shade"), "main");
    private final ModelPart root;
    private final ModelPart head;

    public ShadeModel(ModelPart root) {
        this.root = root;
        // Three lookups deep because the head is a child of the body; getChild throws if any part
        // on the path is missing.
        this.head = root.getChild("all").getChild("body").getChild("head");
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Starting from the baked pose each frame keeps the TRANSFORM scale and the arm swing from
        // lingering after their states stop.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Degrees to radians: a pitch of 45 degrees becomes about 0.785.
        head.yRot = netHeadYaw * ((float)Math.PI / 180F);
        head.xRot = headPitch * ((float)Math.PI / 180F);

        // The three animations write different parts: IDLE rotates the body, ATTACK the arms and
        // TRANSFORM the scale of "all".
        ModelAnimationUtils.animate(this, entity.animations(), Shade.IDLE, ShadeAnimations.IDLE, ageInTicks, 1.0F, 1.0F);
        ModelAnimationUtils.animate(this, entity.animations(), Shade.ATTACK, ShadeAnimations.ATTACK, ageInTicks, 1.0F, 1.0F);
        // TRANSFORM is never played; the entity sets its progress, which poses it directly.
        ModelAnimationUtils.animate(this, entity.animations(), Shade.TRANSFORM, ShadeAnimations.TRANSFORM, ageInTicks, 1.0F, 1.0F);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Placeholder shape, 3 blocks tall like the entity: a tall body carrying the head and two
        // long arms. "all" pivots on the ground so the transform shrinks it toward its feet.
        PartDefinition all = partdefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
        // The body box spans y -38 to 0 above a pivot on the ground, so the IDLE Z sway rocks it
        // from its base.
        PartDefinition body = all.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -38.0F, -4.0F, 12.0F, 38.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(40, 0).addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -38.0F, 0.0F));
        // The arms pivot 2 units below the top of the body at its edges (x -6 and 6) and hang 28
        // down, so ATTACK's -150 degree X turn swings them up from the shoulders.
        body.addOrReplaceChild("rightArm", CubeListBuilder.create().texOffs(80, 0).addBox(-4.0F, 0.0F, -2.0F, 4.0F, 28.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-6.0F, -36.0F, 0.0F));
        body.addOrReplaceChild("leftArm", CubeListBuilder.create().texOffs(96, 0).addBox(0.0F, 0.0F, -2.0F, 4.0F, 28.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(6.0F, -36.0F, 0.0F));

        // 128 by 64 leaves room for the arm texOffs at 80 and 96, each arm unwrapping 16 wide.
        return LayerDefinition.create(meshdefinition, 128, 64);
    }
}
