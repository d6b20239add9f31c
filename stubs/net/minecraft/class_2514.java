// Stand-in for Minecraft 1.21.1 AbstractNbtNumber (yarn: nbt.AbstractNbtNumber): host code for running the mod, not the mod's own.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    public abstract Number number();
    public int method_10701() { return number().intValue(); }
    public long method_10699() { return number().longValue(); }
    public double method_10697() { return number().doubleValue(); }
    public float method_10700() { return number().floatValue(); }
    public byte method_10698() { return number().byteValue(); }
    public short method_10696() { return number().shortValue(); }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return toString(); }
    public boolean equals(Object o) { return o != null && o.getClass() == getClass() && number().equals(((class_2514) o).number()); }
    public int hashCode() { return number().hashCode(); }
}
