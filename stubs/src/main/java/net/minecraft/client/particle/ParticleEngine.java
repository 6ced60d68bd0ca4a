// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();
    public final Map<ResourceLocation, SpriteSet> spriteSets = new LinkedHashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private int spriteCount;

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        SpriteSet set = new SpriteSet();
        // Sprites are read from the particle JSON at registration, each a u strip one 256th wide,
        // sprite n spanning n/256 to (n+1)/256; the real engine fills the set when resources load.
        for (JsonElement e : Minecraft.readJson("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json").getAsJsonArray("textures")) {
            set.sprites.add(new TextureAtlasSprite(ResourceLocation.parse(e.getAsString()), spriteCount / 256.0F, ++spriteCount / 256.0F));
        }
        spriteSets.put(id, set);
        providers.put(type, registration.create(set));
    }

    @SuppressWarnings("unchecked") public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, dx, dy, dz);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        new ArrayList<>(particles).forEach(Particle::tick);
        particles.removeIf(p -> !p.isAlive());
    }
}
