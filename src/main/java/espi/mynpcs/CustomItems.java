/*
 * Creates the wand, the NBT book and the scripted item, and registers each under mynpcs:<name>.
 * The field of each one holds the registered instance that register returns.
 */
package espi.mynpcs;

import espi.mynpcs.items.ItemNbtBook;
import espi.mynpcs.items.ItemScripted;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's items, registered under mynpcs:<field name>. Unregistered fields stay null; every user
 * skips nulls.
 */
public class CustomItems {
    public static class_1792 wand;
    public static class_1792 cloner;
    public static class_1792 scripter;
    public static class_1792 moving;
    public static class_1792 mount;
    public static class_1792 teleporter;
    public static class_1792 scripted_item;
    public static class_1792 nbt_book;
    public static class_1792 jarEmpty;

    public static void init() {
        wand = register("wand", new class_1792(new class_1792.class_1793()));
        nbt_book = register("nbt_book", new ItemNbtBook(new class_1792.class_1793()));
        scripted_item = register("scripted_item", new ItemScripted(new class_1792.class_1793()));
    }

    /**
     * Returns what the registry call gives back, so the fields hold the registered object and not
     * a separate copy.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("mynpcs", name), item);
    }
}
