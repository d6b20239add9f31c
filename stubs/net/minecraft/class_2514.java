// Stand-in for Minecraft 1.21.1 AbstractNbtNumber (yarn: nbt.AbstractNbtNumber): host code for running the mod, not the mod's own.
package net.minecraft;

/** A number tag: its value, its type id and the SNBT suffix of its kind. */
public abstract class class_2514 implements class_2520 {
    private final Number value;
    private final byte type;
    private final String suffix;

    class_2514(Number value, int type, String suffix) { this.value = value; this.type = (byte) type; this.suffix = suffix; }
    public int method_10701() { return value.intValue(); }
    public long method_10699() { return value.longValue(); }
    public double method_10697() { return value.doubleValue(); }
    public float method_10700() { return value.floatValue(); }
    public byte method_10698() { return value.byteValue(); }
    public byte method_10711() { return type; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return toString(); }
    public String toString() { return value + suffix; }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value.equals(((class_2514) o).value); }
    public int hashCode() { return value.hashCode(); }
}
