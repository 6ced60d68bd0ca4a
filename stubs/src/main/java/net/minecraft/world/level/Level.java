// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, TreeSet<Integer>> columns = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime = 1000L;
    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    @Override public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    /**
     * A fixed time window; Minecraft derives day from sky darkening.
     */
    public boolean isDay() { return dayTime % 24000L < 13000L || dayTime % 24000L >= 23000L; }
    /**
     * Always false; Minecraft checks weather, sky access and biome.
     */
    public boolean isRainingAt(BlockPos pos) { return false; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.immutable();
        BlockState old = getBlockState(key);
        if (old.equals(state)) return false;
        TreeSet<Integer> column = columns.computeIfAbsent(BlockPos.asLong(key.getX(), 0, key.getZ()), k -> new TreeSet<>());
        if (state.isAir()) {
            blocks.remove(key);
            column.remove(key.getY());
        } else {
            blocks.put(key, state);
            column.add(key.getY());
        }
        if (old.getBlock() != state.getBlock()) blockEntities.remove(key);
        if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(key)) {
            BlockEntity be = entityBlock.newBlockEntity(key, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(key, be);
            }
        }
        // Only neighbour updates happen here; Minecraft also runs onPlace and onRemove, shape
        // updates and client sync for the other flag bits.
        if ((flags & 1) != 0) for (Direction d : Direction.values()) getBlockState(key.relative(d)).handleNeighborChanged(this, key.relative(d), state.getBlock(), key, false);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3); }

    public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // Minecraft also plays break particles, sound and a game event here; this stub only drops
        // and removes.
        if (drop && this instanceof ServerLevel serverLevel) Block.getDrops(state, serverLevel, pos, getBlockEntity(pos), entity, ItemStack.EMPTY).forEach(stack -> Block.popResource(this, pos, stack));
        return removeBlock(pos, false);
    }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    /**
     * Any signal-source neighbour counts; Minecraft asks each neighbour for a signal level above
     * zero toward this block.
     */
    public boolean hasNeighborSignal(BlockPos pos) { return Arrays.stream(Direction.values()).anyMatch(d -> getBlockState(pos.relative(d)).isSignalSource()); }

    public boolean containsFluid(AABB box, TagKey<Fluid> tag) {
        for (int x = Mth.floor(box.minX); x < Mth.ceil(box.maxX); x++)
            for (int y = Mth.floor(box.minY); y < Mth.ceil(box.maxY); y++)
                for (int z = Mth.floor(box.minZ); z < Mth.ceil(box.maxZ); z++)
                    if (getFluidState(new BlockPos(x, y, z)).is(tag)) return true;
        return false;
    }

    public boolean canSeeSky(BlockPos pos) {
        TreeSet<Integer> column = columns.get(BlockPos.asLong(pos.getX(), 0, pos.getZ()));
        return column == null || column.higher(pos.getY()) == null;
    }

    /**
     * Sky light is 15 under open sky and 0 otherwise, and block light is always 0, unlike
     * Minecraft's light engine.
     */
    @Override public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && canSeeSky(pos) ? 15 : 0; }
    /**
     * A flat 11 is subtracted at night; Minecraft uses the level's sky darkening.
     */
    @Override public int getMaxLocalRawBrightness(BlockPos pos) { return Math.max(getBrightness(LightLayer.SKY, pos) - (isDay() ? 0 : 11), 0); }

    public float getLightLevelDependentMagicValue(BlockPos pos) {
        float f = getMaxLocalRawBrightness(pos) / 15.0F;
        return f / (4.0F - 3.0F * f);
    }

    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) return false;
        entity.setLevel(this);
        return entities.add(entity);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) { return getEntitiesOfClass(Entity.class, box, e -> e != except); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(clazz.cast(e))) found.add(clazz.cast(e));
        return found;
    }

    public void tick() {
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved() || entity.isPassenger()) continue;
            entity.tick();
            for (Entity passenger : entity.getPassengers()) if (!passenger.isRemoved()) passenger.rideTick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void broadcastEntityEvent(Entity entity, byte id) { entity.handleEntityEvent(id); }

    private List<AABB> getBlockCollisions(AABB box) {
        List<AABB> boxes = new ArrayList<>();
        for (int x = Mth.floor(box.minX) - 1; x <= Mth.floor(box.maxX); x++)
            for (int y = Mth.floor(box.minY) - 1; y <= Mth.floor(box.maxY); y++)
                for (int z = Mth.floor(box.minZ) - 1; z <= Mth.floor(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    for (AABB shape : getBlockState(pos).getCollisionShape(this, pos).move(x, y, z).toAabbs()) if (shape.intersects(box)) boxes.add(shape);
                }
        return boxes;
    }

    public List<AABB> getCollisions(@Nullable Entity entity, AABB box) {
        List<AABB> boxes = getBlockCollisions(box);
        for (Entity other : getEntities(entity, box.inflate(1.0E-7))) if (other.canBeCollidedWith() && (entity == null || !entity.hasPassenger(other) && !other.hasPassenger(entity))) boxes.add(other.getBoundingBox());
        return boxes;
    }

    public boolean noBlockCollision(@Nullable Entity entity, AABB box) { return getBlockCollisions(box).isEmpty(); }
    public boolean noCollision(@Nullable Entity entity, AABB box) { return getCollisions(entity, box).isEmpty(); }

    /**
     * Traces collision shapes only, ignores fluids, and gives up after 1024 cells, which
     * Minecraft's clip does not.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), delta = to.subtract(from);
        int x = Mth.floor(from.x), y = Mth.floor(from.y), z = Mth.floor(from.z);
        int stepX = (int) Math.signum(delta.x), stepY = (int) Math.signum(delta.y), stepZ = (int) Math.signum(delta.z);
        double tdx = stepX == 0 ? Double.MAX_VALUE : stepX / delta.x, tdy = stepY == 0 ? Double.MAX_VALUE : stepY / delta.y, tdz = stepZ == 0 ? Double.MAX_VALUE : stepZ / delta.z;
        double tx = tdx * (stepX > 0 ? 1.0 - Mth.frac(from.x) : Mth.frac(from.x)), ty = tdy * (stepY > 0 ? 1.0 - Mth.frac(from.y) : Mth.frac(from.y)), tz = tdz * (stepZ > 0 ? 1.0 - Mth.frac(from.z) : Mth.frac(from.z));
        for (int i = 0; i < 1024; i++) {
            BlockPos pos = new BlockPos(x, y, z);
            VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos);
            BlockHitResult hit = shape.isEmpty() ? null : shape.clip(from, to, pos);
            if (hit != null) return hit;
            if (tx > 1.0 && ty > 1.0 && tz > 1.0) break;
            if (tx < ty && tx < tz) {
                x += stepX;
                tx += tdx;
            } else if (ty < tz) {
                y += stepY;
                ty += tdy;
            } else {
                z += stepZ;
                tz += tdz;
            }
        }
        return BlockHitResult.miss(to, Direction.getNearest(delta.x, delta.y, delta.z), BlockPos.containing(to));
    }

    /**
     * Sounds, particles and game events are silently dropped, unlike Minecraft.
     */
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) {}
}
