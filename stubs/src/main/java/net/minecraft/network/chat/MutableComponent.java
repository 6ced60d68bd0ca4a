// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Returns the key with its args, such as key[a, b], instead of Minecraft's translated text.
     */
    @Override public String getString() {
        if (args.length == 0) return key;
        StringJoiner j = new StringJoiner(", ", key + "[", "]");
        for (Object a : args) j.add(a instanceof Component c ? c.getString() : String.valueOf(a));
        return j.toString();
    }

    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && key.equals(m.key) && Arrays.equals(args, m.args); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
