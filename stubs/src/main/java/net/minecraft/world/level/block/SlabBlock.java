// Stand-in for Minecraft's SlabBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public class SlabBlock extends Block {
    /**
     * Only the type property exists; Minecraft's slab also carries a waterlogged property.
     */
    public static final EnumProperty<SlabType> TYPE = EnumProperty.create("type", SlabType.class);
    protected static final VoxelShape BOTTOM_AABB = Shapes.box(0, 0, 0, 1, 0.5, 1), TOP_AABB = Shapes.box(0, 0.5, 0, 1, 1, 1);

    public SlabBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(TYPE, SlabType.BOTTOM));
    }

    static boolean bottom(BlockPlaceContext context) { return context.getClickedFace() == Direction.UP || context.getClickedFace() != Direction.DOWN && context.getClickLocation().y - context.getClickedPos().getY() <= 0.5; }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(TYPE); }
    protected VoxelShape shape(BlockState state) { return state.getValue(TYPE) == SlabType.DOUBLE ? Shapes.block() : state.getValue(TYPE) == SlabType.TOP ? TOP_AABB : BOTTOM_AABB; }
    protected boolean isFaceSturdy(BlockState state, Direction face) { return state.getValue(TYPE) == SlabType.DOUBLE || face == (state.getValue(TYPE) == SlabType.TOP ? Direction.UP : Direction.DOWN); }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        return existing.is(this) ? existing.setValue(TYPE, SlabType.DOUBLE) : defaultBlockState().setValue(TYPE, bottom(context) ? SlabType.BOTTOM : SlabType.TOP);
    }

    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        SlabType type = state.getValue(TYPE);
        return type != SlabType.DOUBLE && context.getItemInHand().is(asItem()) && (!context.replacingClickedOnBlock() || context.getClickedFace() == (type == SlabType.TOP ? Direction.DOWN : Direction.UP));
    }
}
