/*
 * Draws a two-part item: the stack's own item (the foot), posed for each display context, and a
 * second part. That second part is either a Shrapin entity model, when the stack has entity data,
 * or the item stored in the stack's custom item component. Each part is drawn inside its own
 * push/pop pair, so the second part starts from the caller's untouched pose. Both draws need the
 * client level, so the method returns early while no level is loaded.
 */
package com.zenrivo.peaceless.client.render.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.ShrapinModel;
import com.zenrivo.peaceless.registry.PeacelessDataComponentTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class HarpyFootRenderer extends BlockEntityWithoutLevelRenderer {

    public HarpyFootRenderer() {
        // Reads the block entity dispatcher and the entity model set from the running client, so
        // the renderer can only be built once Minecraft.getInstance() is available.
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {

        // Entity data on the stack is enough to choose the Shrapin model over the carried item,
        // even when both are present.
        boolean isShrapin = stack.has(DataComponents.ENTITY_DATA);
        // Only the stored item type is kept. With no component, the default is air, whose default
        // instance is empty, so carriedStack.isEmpty() then means nothing is carried.
        ItemStack carriedStack = stack.getOrDefault(PeacelessDataComponentTypes.ITEM, ItemStack.EMPTY.getItem()).getDefaultInstance();

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        // A stack with neither a carried item nor entity data draws nothing at all, not even the
        // foot.
        if (!carriedStack.isEmpty() || isShrapin) {

            //renders foot
            poseStack.pushPose();
            // Moves to the centre of the unit block space so the rotations below pivot around the
            // item's middle.
            poseStack.translate(0.5, 0.5, 0.5);

            // Only these hand contexts get extra offsets; every other context draws the foot with
            // just the centring shift.
            if (context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) {
                poseStack.translate(0.25,0,0);
                poseStack.mulPose(Axis.ZP.rotationDegrees(20));
                poseStack.mulPose(Axis.XP.rotationDegrees(-50));
                poseStack.mulPose(Axis.YP.rotationDegrees(-50));
            }
            if (context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
                poseStack.translate(0,0.1,0);
                poseStack.mulPose(Axis.XP.rotationDegrees(70));
                poseStack.mulPose(Axis.ZP.rotationDegrees(180));
                poseStack.mulPose(Axis.ZP.rotationDegrees(-20));
                poseStack.mulPose(Axis.XP.rotationDegrees(-50));
                poseStack.mulPose(Axis.YP.rotationDegrees(50));
            }
            if (context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
                poseStack.translate(0,0.35,0.25);
                poseStack.mulPose(Axis.XP.rotationDegrees(70));
                poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            }

            //render
            mc.getItemRenderer().renderStatic(stack.getItem().getDefaultInstance(), context, light, overlay, poseStack, buffer, mc.level, 0);
            // Restoring the pose here keeps the foot's hand rotations from carrying over into the
            // carried part's placement.
            poseStack.popPose();

            //renders Carried
            poseStack.pushPose();

            if (context.firstPerson()) {
                poseStack.translate(0.5,0.9,0.25);
                poseStack.mulPose(Axis.XP.rotationDegrees(40));
            }
            if (context == ItemDisplayContext.FIXED) {
                poseStack.scale(0.75F, 0.75F, 0.75F);
                poseStack.translate(0.25, 0.85, 0.75);
            }
            if (context == ItemDisplayContext.GROUND) {
                poseStack.translate(0.625F, 0.625F, 0.5F);
            }
            if (context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
                poseStack.translate(0.5F, 0.85F, 0.5F);
            }
            // Scales compound. On the ground the model gets 0.45 here and 0.45 again at the shared
            // scale below, about 0.2 overall, while FIXED gets 0.75 from above times 0.45, about
            // 0.34.
            if (isShrapin) {
                if (context.firstPerson()) {
                    poseStack.scale(0.85f, 0.85f, 0.85f);
                }
                if (context == ItemDisplayContext.GUI) {
                    poseStack.scale(0.75F, 0.75F, 0.75F);
                    poseStack.translate(0.95, 0.95, 2);
                }
                if (context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
                    poseStack.scale(0.85f, 0.85f, 0.85f);
                }
                if (context == ItemDisplayContext.GROUND) {
                    poseStack.scale(0.45f, 0.45f, 0.45f);
                }
                poseStack.scale(0.45f, 0.45f, 0.45f);
                // FIXED gets only a half-turn about Z; every other context is flipped, tilted 30
                // degrees and turned 45 degrees about Y.
                if (context != ItemDisplayContext.FIXED) {
                    poseStack.mulPose(Axis.XP.rotationDegrees(180));
                    poseStack.mulPose(Axis.XP.rotationDegrees(30));
                    poseStack.mulPose(Axis.YP.rotationDegrees(45));
                } else poseStack.mulPose(Axis.ZP.rotationDegrees(180));
                // Applied after the scales and rotations, so this one-unit shift happens in the
                // model's own scaled, rotated space.
                poseStack.translate(0,-1,0);
            } else if (context == ItemDisplayContext.GUI) {
                poseStack.scale(0.5F, 0.5F, 0.5F);
                poseStack.translate(1.5F, 1.5F, 2.0F);
            }

            // The Shrapin model is baked from its layer and drawn with a cutout entity render type
            // on its texture. Otherwise the carried item goes through the normal item renderer in
            // the same display context.
            if (isShrapin) mc.getEntityModels().bakeLayer(ShrapinModel.LAYER_LOCATION).render(poseStack, buffer.getBuffer(RenderType.entityCutout(Peaceless.id("textures/entity/shrapin/shrapin.png"))), light, overlay);
            else mc.getItemRenderer().renderStatic(carriedStack, context, light, overlay, poseStack, buffer, mc.level, 0);

            poseStack.popPose();
        }
    }
}
