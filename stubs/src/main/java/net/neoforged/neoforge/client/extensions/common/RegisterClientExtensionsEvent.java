// Stand-in for NeoForge's RegisterClientExtensionsEvent; the registered item extensions are read back with IClientItemExtensions.of.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class RegisterClientExtensionsEvent extends Event {
    static final Map<Item, IClientItemExtensions> ITEMS = new LinkedHashMap<>();
    public RegisterClientExtensionsEvent() { ITEMS.clear(); }
    public void registerItem(IClientItemExtensions extensions, Item... items) { for (Item item : items) ITEMS.put(item, extensions); }
    public Map<Item, IClientItemExtensions> getItems() { return ITEMS; }
}
