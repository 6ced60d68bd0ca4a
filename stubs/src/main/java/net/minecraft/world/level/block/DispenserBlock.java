// Stand-in for Minecraft's DispenserBlock.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DispenserBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
    public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new IdentityHashMap<>();

    public DispenserBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(TRIGGERED, false));
    }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.asItem(), behavior); }
    public static void registerProjectileBehavior(ItemLike item) { registerBehavior(item, new ProjectileDispenseBehavior(item.asItem())); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, TRIGGERED); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getNearestLookingDirection().getOpposite()); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new DispenserBlockEntity(pos, state); }
    protected DispenseItemBehavior getDispenseMethod(Level level, ItemStack stack) { return DISPENSER_REGISTRY.getOrDefault(stack.getItem(), new DefaultDispenseItemBehavior()); }

    protected void dispenseFrom(ServerLevel level, BlockState state, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof DispenserBlockEntity be) || be.getType() != BlockEntityType.DISPENSER) return;
        int slot = be.getRandomSlot(level.getRandom());
        // An empty dispenser does nothing here; Minecraft plays a failure event.
        if (slot >= 0) be.setItem(slot, getDispenseMethod(level, be.getItem(slot)).dispense(new BlockSource(level, pos, state, be), be.getItem(slot)));
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
        // Dispenses at once on the rising edge, whereas Minecraft schedules a tick four game ticks
        // later and dispenses then.
        if (powered && !state.getValue(TRIGGERED) && level instanceof ServerLevel serverLevel) dispenseFrom(serverLevel, state, pos);
        if (powered != state.getValue(TRIGGERED)) level.setBlock(pos, state.setValue(TRIGGERED, powered), 2);
    }

    public static Position getDispensePosition(BlockSource source) {
        Direction dir = source.state().getValue(FACING);
        return source.center().add(0.7 * dir.getStepX(), 0.7 * dir.getStepY(), 0.7 * dir.getStepZ());
    }
}
