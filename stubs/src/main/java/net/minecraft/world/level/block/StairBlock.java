// Stand-in for Minecraft's StairBlock (facing and half; its shape is the half it sits in, without the step).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StairBlock extends Block {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);

    /**
     * The base state argument is ignored; Minecraft's stair also carries shape and waterlogged
     * properties.
     */
    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(HALF, Half.BOTTOM));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, HALF); }
    protected VoxelShape shape(BlockState state) { return state.getValue(HALF) == Half.TOP ? SlabBlock.TOP_AABB : SlabBlock.BOTTOM_AABB; }
    protected boolean isFaceSturdy(BlockState state, Direction face) { return face == state.getValue(FACING) || face == (state.getValue(HALF) == Half.TOP ? Direction.UP : Direction.DOWN); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(HALF, SlabBlock.bottom(context) ? Half.BOTTOM : Half.TOP); }
}
