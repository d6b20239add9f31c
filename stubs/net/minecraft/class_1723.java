// Stand-in for Minecraft 1.21.1 PlayerScreenHandler (yarn: screen.PlayerScreenHandler): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1723 extends class_1703 {
    public static final class_2960 field_21668 = class_2960.method_60656("textures/atlas/blocks.png");
    public class_1723(class_1661 inventory) {
        super(null, 0);
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }
    public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    public boolean method_7597(class_1657 player) { return true; }
}
