// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.entity.animation;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class AnimationStates {
    private static final class State { int tick, length; boolean loop, playing; float progress; }
    private final Map<ResourceLocation, State> states = new HashMap<>();
    private State state(ResourceLocation id) { return states.computeIfAbsent(id, k -> new State()); }

    private void start(ResourceLocation id, int length, boolean loop) {
        State s = state(id);
        s.tick = 0;
        s.length = length;
        s.loop = loop;
        s.playing = true;
    }

    public void playLoop(ResourceLocation id) { start(id, 0, true); }
    public void playOnce(ResourceLocation id, int ticks) { start(id, ticks, false); }
    public void stop(ResourceLocation id) { state(id).playing = false; }

    public boolean isPlaying(ResourceLocation id) {
        State s = states.get(id);
        return s != null && s.playing;
    }

    public boolean isStopped(ResourceLocation id) { return !isPlaying(id); }

    public int getTick(ResourceLocation id) {
        State s = states.get(id);
        return s == null ? 0 : s.tick;
    }

    public void setProgress(ResourceLocation id, float progress) { state(id).progress = progress; }

    public float getProgress(ResourceLocation id) {
        State s = states.get(id);
        return s == null ? 0.0F : s.progress;
    }

    public void tick() {
        for (State s : states.values()) {
            if (!s.playing) continue;
            s.tick++;
            if (!s.loop && s.tick >= s.length) s.playing = false;
        }
    }
}
