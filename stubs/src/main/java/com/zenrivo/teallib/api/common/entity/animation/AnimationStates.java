// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.entity.animation;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class AnimationStates {
    private static final class State { int tick, length; boolean playing; float progress; }
    private static final State NONE = new State();
    private final Map<ResourceLocation, State> states = new HashMap<>();
    private State state(ResourceLocation id) { return states.computeIfAbsent(id, k -> new State()); }
    public void playLoop(ResourceLocation id) { playOnce(id, 0); }

    public void playOnce(ResourceLocation id, int ticks) {
        State s = state(id);
        s.tick = 0;
        s.length = ticks;
        s.playing = true;
    }

    public boolean isPlaying(ResourceLocation id) { return states.getOrDefault(id, NONE).playing; }
    public boolean isStopped(ResourceLocation id) { return !isPlaying(id); }
    public int getTick(ResourceLocation id) { return states.getOrDefault(id, NONE).tick; }
    public void setProgress(ResourceLocation id, float progress) { state(id).progress = progress; }
    public float getProgress(ResourceLocation id) { return states.getOrDefault(id, NONE).progress; }
    public void tick() { for (State s : states.values()) if (s.playing && ++s.tick == s.length) s.playing = false; }
}
