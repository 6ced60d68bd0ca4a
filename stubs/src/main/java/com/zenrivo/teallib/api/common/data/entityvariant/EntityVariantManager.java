// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.data.entityvariant;

import com.zenrivo.teallib.api.common.entity.misc.base.AnimatedVariantMonster;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class EntityVariantManager {
    public static ResourceLocation getVariantTexture(Entity entity, String prefix, String suffix) {
        ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        String variant = entity instanceof AnimatedVariantMonster m ? "_" + m.getDefaultVariant().getPath() : "";
        return ResourceLocation.fromNamespaceAndPath(type.getNamespace(), "textures/entity/" + type.getPath() + "/" + prefix + type.getPath() + variant + suffix + ".png");
    }
}
