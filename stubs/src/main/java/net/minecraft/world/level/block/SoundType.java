// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /**
     * Step, hit and fall sounds are null and dropped by the constructor; Minecraft's stone type
     * sets all five.
     */
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, stone("break"), null, stone("place"), null, null);
    public final float volume, pitch;
    protected Supplier<SoundEvent> breakSound, placeSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = () -> breakSound;
        this.placeSound = () -> placeSound;
    }

    private static SoundEvent stone(String action) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.stone." + action)); }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getBreakSound() { return breakSound.get(); }
    public SoundEvent getPlaceSound() { return placeSound.get(); }
}
