// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected Path path;
    protected double speedModifier;
    protected int tick, lastStuckCheck;
    protected Vec3 lastStuckCheckPos = Vec3.ZERO;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Ignored here, while Minecraft passes it to the node evaluator so the mob can path through
     * water.
     */
    public void setCanFloat(boolean canFloat) {}
    public Path createPath(Entity entity, int accuracy) { return createPath(entity.blockPosition(), accuracy); }

    public Path createPath(BlockPos target, int accuracy) {
        if (path != null && !path.isDone() && target.equals(path.getTarget())) return path;
        // Builds a one-node path at the target, or up to accuracy blocks below it, instead of
        // running Minecraft's pathfinder, so obstacles are never routed around.
        for (int dy = 0; dy <= accuracy; dy++) {
            BlockPos p = target.below(dy);
            if (hasValidPathType(getPathType(p)) && isStableDestination(p)) return new Path(List.of(new Node(p.getX(), p.getY(), p.getZ())), target, true);
        }
        return null;
    }

    protected PathType getPathType(BlockPos pos) {
        if (level.getFluidState(pos).is(FluidTags.LAVA)) return PathType.LAVA;
        if (level.getFluidState(pos).is(FluidTags.WATER)) return PathType.WATER;
        VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
        if (!shape.isEmpty()) return shape.max(Direction.Axis.Y) > 1.0 ? PathType.FENCE : shape.max(Direction.Axis.Y) < 1.0 ? PathType.WALKABLE : PathType.BLOCKED;
        BlockPos below = pos.below();
        if (level.getFluidState(below).is(FluidTags.LAVA)) return PathType.LAVA;
        VoxelShape floor = level.getBlockState(below).getCollisionShape(level, below);
        return floor.isEmpty() ? PathType.OPEN : floor.max(Direction.Axis.Y) > 1.0 ? PathType.FENCE : PathType.WALKABLE;
    }

    protected boolean hasValidPathType(PathType type) { return type != PathType.BLOCKED; }
    public boolean isStableDestination(BlockPos pos) { return level.getBlockState(pos.below()).isSolidRender(level, pos.below()); }
    public boolean moveTo(double x, double y, double z, double speed) { return moveTo(createPath(BlockPos.containing(x, y, z), 1), speed); }

    public boolean moveTo(Entity entity, double speed) {
        Path p = createPath(entity, 1);
        return p != null && moveTo(p, speed);
    }

    public boolean moveTo(Path newPath, double speed) {
        path = newPath;
        if (newPath == null) return false;
        speedModifier = speed;
        lastStuckCheck = tick;
        lastStuckCheckPos = mob.position();
        return true;
    }

    public boolean isDone() { return path == null || path.isDone(); }
    public boolean isInProgress() { return !isDone(); }
    public void stop() { path = null; }

    public void tick() {
        tick++;
        if (isDone()) return;
        float width = mob.getBbWidth();
        double reach = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
        Vec3 next = path.getNextEntityPos(mob);
        if (Math.abs(mob.getX() - next.x) < reach && Math.abs(mob.getZ() - next.z) < reach && Math.abs(mob.getY() - next.y) < 1.0) path.advance();
        if (isDone()) return;
        mob.getMoveControl().setWantedPosition(next.x, next.y, next.z, speedModifier);
        if (tick - lastStuckCheck > 100) {
            // Treats under 0.5 blocks of travel in 100 ticks as stuck, while Minecraft scales that
            // distance with the speed modifier.
            if (mob.position().distanceToSqr(lastStuckCheckPos) < 0.25) stop();
            lastStuckCheck = tick;
            lastStuckCheckPos = mob.position();
        }
    }
}
