// Stand-in for NeoForge's AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder {
    private static final String KEY = "neoforge:attachments";
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
    @SuppressWarnings("unchecked") public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.createDefault()); }
    public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
    @SuppressWarnings("unchecked") public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }
    public <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }

    @SuppressWarnings("unchecked") protected void saveAttachments(CompoundTag tag) {
        CompoundTag saved = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.codec == null) return;
            // Values are stored as a byte tag for booleans and otherwise as the string form of the
            // codec's result, not as the NBT that NeoForge gets by encoding through the codec.
            Object encoded = ((AttachmentType<Object>) type).codec.encode(value);
            saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), encoded instanceof Boolean b ? new NumericTag((byte) (b ? 1 : 0), Tag.TAG_BYTE) : StringTag.valueOf(encoded.toString()));
        });
        if (!saved.isEmpty()) tag.put(KEY, saved);
    }

    @SuppressWarnings("unchecked") protected void loadAttachments(CompoundTag tag) {
        CompoundTag saved = tag.getCompound(KEY);
        for (String id : saved.getAllKeys()) {
            AttachmentType<Object> type = (AttachmentType<Object>) NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
            if (type != null && type.codec != null) attachments.put(type, type.codec.decode(saved.get(id) instanceof NumericTag n ? n.value() : saved.getString(id)));
        }
    }
}
