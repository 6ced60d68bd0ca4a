// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.*;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * The shadowRadius argument is ignored in this stub, unlike Minecraft, whose constructor
     * stores it as the renderer's shadow radius.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    @Override public M getModel() { return model; }
    /**
     * Always false in this stub, whereas Minecraft shakes fully frozen entities.
     */
    protected boolean isShaking(T entity) { return false; }
    public static int getOverlayCoords(LivingEntity entity, float whiteOverlay) { return (int) (whiteOverlay * 15.0F) | (entity.hurtTime > 0 || entity.deathTime > 0 ? 3 : 10) << 16; }

    @Override public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float bodyRot = Mth.lerp(partialTick, entity.yBodyRotO, entity.yBodyRot), ageInTicks = entity.tickCount + partialTick;
        float headYaw = Mth.wrapDegrees(Mth.lerp(partialTick, entity.yHeadRotO, entity.yHeadRot) - bodyRot);
        if (isShaking(entity)) bodyRot += (float) (Math.cos(entity.tickCount * 3.25) * Math.PI * 0.4F);
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        model.setupAnim(entity, entity.walkPosition, entity.walkSpeed, ageInTicks, headYaw, entity.getXRot());
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, getOverlayCoords(entity, 0.0F), -1);
        layers.forEach(l -> l.render(poseStack, buffer, packedLight, entity, entity.walkPosition, entity.walkSpeed, partialTick, ageInTicks, headYaw, entity.getXRot()));
        poseStack.popPose();
    }
}
