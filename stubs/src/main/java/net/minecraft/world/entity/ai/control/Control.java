// Stand-in for Minecraft's Control.
package net.minecraft.world.entity.ai.control;

public interface Control {}
