/*
 * Wires the mod into Fabric at startup: common setup and packet registration come first. Then one
 * ServerEventsHandler and one ServerTickHandler are created and shared by every callback that
 * needs them. Entity attributes and the creative tab are registered before the lifecycle, command,
 * tick, join, death and entity-load callbacks. Server lifecycle events go to static MyNpcs hooks,
 * while tick, player and entity events go to the two shared handler objects.
 */
package espi.mynpcs.fabric;

import espi.mynpcs.CustomBlocks;
import espi.mynpcs.CustomItems;
import espi.mynpcs.MyNpcs;
import espi.mynpcs.ServerEventsHandler;
import espi.mynpcs.ServerTickHandler;
import espi.mynpcs.command.CmdEspi;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.fabric.FabricPacketRegistrar;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class MyNpcsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        MyNpcs.setupCommon();
        try {
            // Any failure during packet registration is printed and ignored, so the rest of
            // initialisation still runs.
            Packets.registerAll(new FabricPacketRegistrar());
        } catch (Throwable t) { t.printStackTrace(); }

        // The same handler instance goes to the interaction callbacks and is used below for death
        // and entity-load events.
        final ServerEventsHandler serverEventsHandler = new ServerEventsHandler();
        MyNpcsFabricEvents.register(serverEventsHandler);
        registerEntityAttributes();
        registerCreativeTab();
        // Fabric's single starting event drives both MyNpcs hooks, and about-to-start always runs
        // before starting.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> { MyNpcs.onServerAboutToStart(server); MyNpcs.onServerStarting(server); });
        ServerLifecycleEvents.SERVER_STARTED.register(server -> MyNpcs.onServerStarted(server));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> MyNpcs.onServerStopped(server));
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> CmdEspi.register(dispatcher));
        final ServerTickHandler tickHandler = new ServerTickHandler();
        // At the end of every server tick, tickServer runs once. Then tickPlayer runs for each
        // class_3222 in the list from method_3760().method_14571(), in that list's order.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickHandler.tickServer(server);
            for (class_3222 player : server.method_3760().method_14571()) {
                tickHandler.tickPlayer(player);
            }
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // method_32311 on the connection handler supplies the joining player passed to
            // onPlayerLoggedIn.
            tickHandler.onPlayerLoggedIn(handler.method_32311());
        });
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> serverEventsHandler.onLivingDeath(entity, damageSource));
        // Every loaded entity fires this callback, but only class_1657 instances reach
        // onPlayerJoinLevel; all others are ignored.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1657 player) serverEventsHandler.onPlayerJoinLevel(player, level);
        });
    }

    /**
     * CustomEntities.init() runs first so the type fields below are filled in. Each non-null type
     * then gets the same createMobAttributes() set. A null field is skipped, and a type that
     * throws while registering is passed over silently without stopping the rest.
     */
    private void registerEntityAttributes() {
        espi.mynpcs.CustomEntities.init();
        class_1299<?>[] npcTypes = {
            espi.mynpcs.CustomEntities.entityCustomNpc,
            espi.mynpcs.CustomEntities.entityNpcPony,
            espi.mynpcs.CustomEntities.entityNpcCrystal,
            espi.mynpcs.CustomEntities.entityNpcSlime,
            espi.mynpcs.CustomEntities.entityNpcDragon,
            espi.mynpcs.CustomEntities.entityNPCGolem,
            espi.mynpcs.CustomEntities.entityNPC64x32,
            espi.mynpcs.CustomEntities.entityNpcAlex,
            espi.mynpcs.CustomEntities.entityNpcClassicPlayer
        };
        for (class_1299<?> type : npcTypes) {
            if (type != null) {
                try {
                    // The cast is unchecked; it is needed because the array is typed with a
                    // wildcard.
                    FabricDefaultAttributeRegistry.register((class_1299<? extends net.minecraft.class_1309>) type, espi.mynpcs.entity.EntityNPCInterface.createMobAttributes());
                } catch (Throwable ignored) {}
            }
        }
    }

    private void registerCreativeTab() {
        // Build & register the "cnpcs" creative tab.
        try {
            // The icon supplier falls back to class_1799.field_8037 when the wand item is null, so
            // the tab can still be built without that item.
            class_1761 tab = FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.cnpcs"))
                .method_47320(() -> CustomItems.wand != null ? CustomItems.wand.method_7854() : class_1799.field_8037)
                .method_47317((params, output) -> {
                    // Entries are added in this fixed order, items first and then block items. Any
                    // null field is skipped instead of adding an entry.
                    if (CustomItems.wand != null) output.method_45420(CustomItems.wand.method_7854());
                    if (CustomItems.cloner != null) output.method_45420(CustomItems.cloner.method_7854());
                    if (CustomItems.scripter != null) output.method_45420(CustomItems.scripter.method_7854());
                    if (CustomItems.moving != null) output.method_45420(CustomItems.moving.method_7854());
                    if (CustomItems.mount != null) output.method_45420(CustomItems.mount.method_7854());
                    if (CustomItems.teleporter != null) output.method_45420(CustomItems.teleporter.method_7854());
                    if (CustomItems.scripted_item != null) output.method_45420(CustomItems.scripted_item.method_7854());
                    if (CustomItems.nbt_book != null) output.method_45420(CustomItems.nbt_book.method_7854());
                    if (CustomItems.jarEmpty != null) output.method_45420(CustomItems.jarEmpty.method_7854());
                    if (CustomBlocks.redstone_item != null) output.method_45420(CustomBlocks.redstone_item.method_7854());
                    if (CustomBlocks.waypoint_item != null) output.method_45420(CustomBlocks.waypoint_item.method_7854());
                    if (CustomBlocks.border_item != null) output.method_45420(CustomBlocks.border_item.method_7854());
                    if (CustomBlocks.scripted_item != null) output.method_45420(CustomBlocks.scripted_item.method_7854());
                    if (CustomBlocks.scripted_door_item != null) output.method_45420(CustomBlocks.scripted_door_item.method_7854());
                    if (CustomBlocks.builder_item != null) output.method_45420(CustomBlocks.builder_item.method_7854());
                    if (CustomBlocks.copy_item != null) output.method_45420(CustomBlocks.copy_item.method_7854());
                    if (CustomBlocks.carpentry_item != null) output.method_45420(CustomBlocks.carpentry_item.method_7854());
                    if (CustomBlocks.mailbox_item != null) output.method_45420(CustomBlocks.mailbox_item.method_7854());
                    if (CustomBlocks.mailbox2_item != null) output.method_45420(CustomBlocks.mailbox2_item.method_7854());
                    if (CustomBlocks.mailbox3_item != null) output.method_45420(CustomBlocks.mailbox3_item.method_7854());
                    if (CustomBlocks.nether_furnace_item != null) output.method_45420(CustomBlocks.nether_furnace_item.method_7854());
                })
                .method_47324();
            // The built tab goes into class_7923.field_44687 under the id mynpcs:cnpcs. Any
            // exception from building or registering is printed, and the tab is left out.
            class_2378.method_10230(
                class_7923.field_44687,
                class_2960.method_60655("mynpcs", "cnpcs"),
                tab
            );
        } catch (Throwable t) { t.printStackTrace(); }
    }
}
