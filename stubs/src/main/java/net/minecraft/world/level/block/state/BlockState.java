// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    /**
     * A property the block lacks throws NullPointerException here, not Minecraft's
     * IllegalArgumentException.
     */
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), property.getName()); }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        // Scans every possible state; a property or value the block lacks ends in
        // NoSuchElementException rather than Minecraft's IllegalArgumentException.
        return getBlock.getStateDefinition().getPossibleStates().stream().filter(s -> s.values.equals(next)).findFirst().orElseThrow();
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getBlock.properties.hasCollision ? getBlock.shape(this) : Shapes.empty(); }
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return getBlock.isFaceSturdy(this, Direction.UP) && getBlock.isFaceSturdy(this, Direction.DOWN); }
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return isCollisionShapeFullBlock(level, pos); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return getBlock.isFaceSturdy(this, face); }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return getBlock.properties.destroyTime; }
    public boolean hasBlockEntity() { return getBlock instanceof EntityBlock; }
    public PushReaction getPistonPushReaction() { return getBlock.properties.pushReaction; }
    public SoundType getSoundType() { return getBlock.properties.soundType; }
    public boolean canBeReplaced() { return getBlock.properties.replaceable; }
    public boolean canBeReplaced(BlockPlaceContext context) { return getBlock.canBeReplaced(this, context); }
    public FluidState getFluidState() { return getBlock instanceof LiquidBlock liquid ? liquid.fluid.defaultFluidState() : Fluids.EMPTY.defaultFluidState(); }
    /**
     * Only the redstone block is a signal source here.
     */
    public boolean isSignalSource() { return getBlock instanceof PoweredBlock; }
    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { getBlock.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston); }
}
