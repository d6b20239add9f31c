/*
 * The server and the client build the menu through the same constructor, reading the bench
 * position from the opening data. register must run before any menu is opened, because the
 * constructor hands the static TYPE to the superclass.
 */
package espi.mynpcs.containers;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.constants.EnumGuiType;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

/**
 * The carpentry bench's container (EnumGuiType.PlayerAnvil), made on both sides from the bench's
 * position that BlockCarpentryBench sends.
 */
public class ContainerCarpentryBench extends class_1703 {
    /**
     * Null until register runs.
     */
    public static class_3917<ContainerCarpentryBench> TYPE;

    public final class_2338 pos;

    public ContainerCarpentryBench(int id, class_1661 inventory, class_9129 buf) {
        super(TYPE, id);
        // The opening data must hold the block position first, since it is read straight off the
        // buffer.
        pos = buf.method_10811();
    }

    /** Mod start: the bench's menu type, registered, and opened by EnumGuiType.PlayerAnvil. */
    public static void register() {
        TYPE = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("mynpcs", "carpentry_bench"), IMenuTypeExtension.create(ContainerCarpentryBench::new));
        EspiUtilServer.containers.put(EnumGuiType.PlayerAnvil, TYPE);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // No slots are added, so a shift-click transfer always yields the empty stack.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Never closes on distance or on the block being gone.
        return true;
    }
}
