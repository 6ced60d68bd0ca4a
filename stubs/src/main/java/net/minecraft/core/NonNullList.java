// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
    private NonNullList(Collection<E> items) { super(items); }
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue))); }
    /**
     * Unlike Minecraft, add here accepts null and grows withSize lists.
     */
    public E set(int index, E value) { return super.set(index, Objects.requireNonNull(value)); }
}
