// Stand-in for Minecraft's MobSpawnType.
package net.minecraft.world.entity;

public enum MobSpawnType {
    /**
     * Minecraft has many more spawn types.
     */
    NATURAL, SPAWNER, TRIAL_SPAWNER;
    public static boolean ignoresLightRequirements(MobSpawnType spawnType) { return spawnType == TRIAL_SPAWNER; }
}
