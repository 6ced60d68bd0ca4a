// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }
    public boolean is(Block block) { return this.block == block; }
    public boolean isAir() { return block.properties.isAir; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        return block.getStateDefinition().getPossibleStates().stream()
                .filter(s -> s.values.entrySet().stream().allMatch(e -> e.getValue().equals(e.getKey() == property ? value : values.get(e.getKey()))))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block));
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return block.properties.hasCollision ? block.shape(this) : Shapes.empty(); }
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return block.isFaceSturdy(this, Direction.UP) && block.isFaceSturdy(this, Direction.DOWN); }
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return block.properties.canOcclude && isCollisionShapeFullBlock(level, pos); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return block.isFaceSturdy(this, face); }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    public PushReaction getPistonPushReaction() { return block.properties.pushReaction; }
    public SoundType getSoundType() { return block.getSoundType(this); }
    public boolean canBeReplaced() { return block.properties.replaceable; }
    public boolean canBeReplaced(BlockPlaceContext context) { return block.canBeReplaced(this, context); }
    public FluidState getFluidState() { return block.getFluidState(this); }
    public boolean isSignalSource() { return block.isSignalSource(this); }
    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { block.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
    public String toString() { return BuiltInRegistries.BLOCK.getKey(block) + (values.isEmpty() ? "" : values.toString()); }
}
