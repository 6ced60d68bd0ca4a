/*
 * Declares the mod's tag keys for one item tag and one structure tag. Each key only names a tag;
 * its members come from tag data files.
 */
package com.zenrivo.peaceless.registry;

import com.zenrivo.peaceless.Peaceless;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.Structure;

public interface PeacelessTags {

    TagKey<Item> SHRAPIN_FOLLOWS = TagKey.create(Registries.ITEM, Peaceless.id("shrapin_follows"));

    TagKey<Structure> SPAWNS_MIMICS = TagKey.create(Registries.STRUCTURE, Peaceless.id("spawns_mimics"));

}
