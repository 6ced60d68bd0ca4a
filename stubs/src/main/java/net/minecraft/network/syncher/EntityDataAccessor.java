// Stand-in for Minecraft's EntityDataAccessor; accessors compare by identity here.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
