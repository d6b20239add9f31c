/*
 * Holds the mod's block items and block entity types as static slots, filled when the platform
 * entry point calls init. init registers the carpentry bench block and its item under one id, then
 * the tile_anvil type, which it builds through whatever tileTypeFactory holds at that moment.
 * TileBlockAnvil's constructor reads tile_anvil, so the constructor reference passed to the
 * factory only works for benches made after init has stored the type. A platform that brings its
 * own factory must call setTileTypeFactory before init.
 */
package espi.mynpcs;

import espi.mynpcs.blocks.BlockCarpentryBench;
import espi.mynpcs.blocks.IBlockEntityTypeFactory;
import espi.mynpcs.blocks.tiles.TileBlockAnvil;

import java.util.function.BiFunction;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's block items and block entity types. Unregistered fields stay null; every user skips
 * nulls.
 */
public class CustomBlocks {
    public static class_1792 redstone_item;
    public static class_1792 waypoint_item;
    public static class_1792 border_item;
    public static class_1792 scripted_item;
    public static class_1792 scripted_door_item;
    public static class_1792 builder_item;
    public static class_1792 copy_item;
    public static class_1792 carpentry_item;
    public static class_1792 mailbox_item;
    public static class_1792 mailbox2_item;
    public static class_1792 mailbox3_item;
    public static class_1792 nether_furnace_item;

    public static class_2591<TileBlockAnvil> tile_anvil;
    public static class_2591<?> tile_mailbox;
    public static class_2591<?> tile_scripted;
    public static class_2591<?> tile_scripteddoor;
    public static class_2591<?> tile_copy;
    public static class_2591<?> tile_builder;

    /** Makes the block entity types; on Fabric the vanilla builder, NeoForge sets its own. */
    private static IBlockEntityTypeFactory tileTypeFactory = new IBlockEntityTypeFactory() {
        @Override
        public <T extends class_2586> class_2591<T> create(BiFunction<class_2338, class_2680, T> create, class_2248... validBlocks) {
            // create::apply adapts the BiFunction to the factory interface the builder takes; the
            // constructor runs only later, when a block entity of this type is made.
            return class_2591.class_2592.<T>method_20528(create::apply, validBlocks).method_11034(null);
        }
    };

    /**
     * Only calls made before init matter: init reads the factory once, and a type already
     * registered keeps what the old factory built.
     */
    public static void setTileTypeFactory(IBlockEntityTypeFactory factory) {
        tileTypeFactory = factory;
    }

    /** Registers the carpentry bench (block and item mynpcs:carpentry_bench) and its block entity type. */
    public static void init() {
        // Block and item share the id mynpcs:carpentry_bench; they go into different registries,
        // so the ids do not clash.
        class_2248 carpentry = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("mynpcs", "carpentry_bench"), new BlockCarpentryBench());
        carpentry_item = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("mynpcs", "carpentry_bench"), new class_1747(carpentry, new class_1792.class_1793()));
        // The returned type is stored only after the factory returns, which is why
        // TileBlockAnvil::new is passed instead of being called here.
        tile_anvil = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("mynpcs", "tile_anvil"), tileTypeFactory.create(TileBlockAnvil::new, carpentry));
    }
}
