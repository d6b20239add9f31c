// Stand-in for Minecraft 1.21.1 NbtIntArray (yarn: nbt.NbtIntArray): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Arrays;

/**
 * Unlike Minecraft's NbtIntArray, which is a list of int tags, this stub is not a List.
 */
public class class_2495 implements class_2520 {
    private int[] value;
    public class_2495(int[] value) { this.value = value; }
    public int[] method_10588() { return value; }
    public byte method_10711() { return 11; }
    public class_2520 method_10707() { return new class_2495(value.clone()); }
    public String method_10714() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < value.length; i++) b.append(i == 0 ? "" : ",").append(value[i]);
        return b.append(']').toString();
    }
    public String toString() { return method_10714(); }
    public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }
    public int hashCode() { return Arrays.hashCode(value); }
}
