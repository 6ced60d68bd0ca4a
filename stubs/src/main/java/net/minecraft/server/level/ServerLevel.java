// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final StructureManager structureManager = new StructureManager();
    private boolean playingClient;
    public ServerLevel() { super(false); }
    public StructureManager structureManager() { return structureManager; }

    /**
     * Spawns count jittered particles locally and returns count, unlike Minecraft, which sends
     * packets, returns players reached, and treats count 0 as one particle.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) toClient(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        return count;
    }

    @Override public void broadcastEntityEvent(Entity entity, byte id) {
        playingClient = true;
        try {
            super.broadcastEntityEvent(entity, id);
        } finally { playingClient = false; }
    }

    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { if (playingClient) toClient(particle, x, y, z, dx, dy, dz); }

    private static void toClient(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        if (Minecraft.getInstance() != null) Minecraft.getInstance().level.addParticle(particle, x, y, z, dx, dy, dz);
    }
}
