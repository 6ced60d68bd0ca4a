// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.item;

import com.zenrivo.teallib.api.common.entity.catchable.Catchable;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.dispenser.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.DispenserBlock;

public class CatchableMobBucketItem extends Item {
    public static final DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = new DefaultDispenseItemBehavior() {
        @Override protected ItemStack execute(BlockSource source, ItemStack stack) {
            CatchableMobBucketItem bucket = (CatchableMobBucketItem) stack.getItem();
            bucket.release(source.level(), stack, source.pos().relative(source.state().getValue(DispenserBlock.FACING)));
            return new ItemStack(bucket.emptyItem);
        }
    };
    private final Supplier<? extends EntityType<?>> type;
    private final Item emptyItem;

    public CatchableMobBucketItem(Item.Properties properties, Supplier<? extends EntityType<?>> type, Item emptyItem) {
        super(properties);
        this.type = type;
        this.emptyItem = emptyItem;
    }

    @Override public InteractionResult useOn(UseOnContext context) {
        if (context.getLevel() instanceof ServerLevel server) {
            release(server, context.getItemInHand(), context.getClickedPos().relative(context.getClickedFace()));
            if (context.getPlayer() != null && !context.getPlayer().hasInfiniteMaterials()) context.getPlayer().setItemInHand(context.getHand(), new ItemStack(emptyItem));
        }
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }

    public void release(ServerLevel level, ItemStack stack, BlockPos pos) {
        Entity entity = type.get().create(level);
        if (entity == null) return;
        CustomData data = stack.get(DataComponents.BUCKET_ENTITY_DATA);
        if (data != null && !data.isEmpty()) {
            CompoundTag tag = data.copyTag();
            tag.remove("UUID");
            entity.load(tag);
        }
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, entity.getYRot(), entity.getXRot());
        if (entity instanceof Catchable catchable) {
            catchable.setHasBeenCaught(true);
            entity.playSound(catchable.getReleaseSound(), 1.0F, 1.0F);
        }
        level.addFreshEntity(entity);
    }
}
