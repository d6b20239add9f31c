/*
 * Places the carpentry bench through a host with a chosen player yaw and reads back its ROTATION
 * property. It then opens the bench by right-click to check the server container, the client
 * screen and the extra areas the screen reports to JEI and REI. Each test starts and stops its own
 * host.
 */
package espi.mynpcs.blocks;

import static org.junit.jupiter.api.Assertions.*;

import espi.mynpcs.CustomBlocks;
import espi.mynpcs.blocks.tiles.TileBlockAnvil;
import espi.mynpcs.client.gui.player.GuiNpcCarpentryBench;
import espi.mynpcs.containers.ContainerCarpentryBench;

import me.shedaniel.rei.impl.client.REIRuntimeImpl;
import mezz.jei.fabric.JustEnoughItemsClient;
import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

/** The carpentry bench faces the player who places it; right-click opens its container and screen. */
class CarpentryBenchJobTest {
    /**
     * Sets the player's yaw before placing, because the block takes its ROTATION from it. It
     * returns the rotation read from the placed state.
     */
    private static int place(Host h, float yaw, class_2338 pos) {
        h.player.method_36456(yaw);
        h.placeBlock(h.player, pos, new class_1799(CustomBlocks.carpentry_item));
        return h.level.method_8320(pos).method_11654(BlockCarpentryBench.ROTATION);
    }

    @Test
    void placeAndOpen() {
        Host h = Host.start(null);
        try {
            class_2338 pos = new class_2338(3, 64, 5);
            assertEquals(1, place(h, 90, pos));
            assertSame(CustomBlocks.tile_anvil, assertInstanceOf(TileBlockAnvil.class, h.level.method_8321(pos)).method_11017());
            // Placing uses up the single stack, so the hand read here is empty.
            assertTrue(h.player.method_6047().method_7960());

            // The right-click opens a container and a screen that both carry the bench position.
            h.useBlock(h.player, pos);
            h.flush();
            assertEquals(pos, assertInstanceOf(ContainerCarpentryBench.class, h.player.field_7512).pos);
            GuiNpcCarpentryBench gui = assertInstanceOf(GuiNpcCarpentryBench.class, h.client.field_1755);
            assertEquals(pos, gui.method_17577().pos);
            assertFalse(JustEnoughItemsClient.getGuiExtraAreas(gui).isEmpty());
            assertFalse(REIRuntimeImpl.exclusionZones(gui).isEmpty());
        } finally {
            h.stop();
        }
    }

    @Test
    void rotationFromYaw() {
        Host h = Host.start(null);
        try {
            // Each 90 degrees is one step, starting at 45, and a yaw on a boundary takes the
            // higher step. So 44 gives 0, 45 gives 1, -100 (that is 260) gives 3, and 315 wraps to
            // 0.
            float[] yaws = {44, 45, 180, -100, 315};
            int[] rotations = {0, 1, 2, 3, 0};
            for (int i = 0; i < yaws.length; i++)
                assertEquals(rotations[i], place(h, yaws[i], new class_2338(i, 64, 0)), "yaw " + yaws[i]);
        } finally {
            h.stop();
        }
    }
}
