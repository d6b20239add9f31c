/*
 * Holds only the Reduction enum, with the values ARMOR, ENCHANTMENTS and EFFECTS.
 */
package net.neoforged.neoforge.common.damagesource;

public class DamageContainer {
    public enum Reduction { ARMOR, ENCHANTMENTS, EFFECTS }
}
