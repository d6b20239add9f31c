/*
 * Client-side setup for the mod: it installs a packet handler on PacketBasic, runs the proxy's
 * load and then postload steps, and finally registers entity, block entity and item renderers.
 * Incoming messages get their player field set from the object returned by
 * class_310.method_1551(), and their executeHandle is then passed to that object's execute rather
 * than run inline. Each renderer is registered only when its entity type, block entity type or
 * item field is non-null after CustomEntities.init(). All registration runs in one try block, so
 * the first Throwable skips every later registration and is only printed.
 */
package espi.mynpcs.fabric.client;

import espi.mynpcs.CustomBlocks;
import espi.mynpcs.CustomEntities;
import espi.mynpcs.MyNpcs;
import espi.mynpcs.client.CustomTileEntityItemStackRenderer;
import espi.mynpcs.client.model.ModelClassicPlayer;
import espi.mynpcs.client.model.ModelNPCGolem;
import espi.mynpcs.client.model.ModelNpcCrystal;
import espi.mynpcs.client.model.ModelNpcDragon;
import espi.mynpcs.client.model.ModelNpcSlime;
import espi.mynpcs.client.model.ModelPlayer64x32;
import espi.mynpcs.client.model.ModelPony;
import espi.mynpcs.client.renderer.RenderCustomNpc;
import espi.mynpcs.client.renderer.RenderNPCInterface;
import espi.mynpcs.client.renderer.RenderNPCPony;
import espi.mynpcs.client.renderer.RenderNpcCrystal;
import espi.mynpcs.client.renderer.RenderNpcDragon;
import espi.mynpcs.client.renderer.RenderNpcSlime;
import espi.mynpcs.client.renderer.RenderProjectile;
import espi.mynpcs.client.renderer.blocks.BlockBuilderRenderer;
import espi.mynpcs.client.renderer.blocks.BlockCarpentryBenchRenderer;
import espi.mynpcs.client.renderer.blocks.BlockCopyRenderer;
import espi.mynpcs.client.renderer.blocks.BlockDoorRenderer;
import espi.mynpcs.client.renderer.blocks.BlockMailboxRenderer;
import espi.mynpcs.client.renderer.blocks.BlockScriptedRenderer;
import espi.mynpcs.shared.common.PacketBasic;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_310;
import net.minecraft.class_5602;
import net.minecraft.class_591;

public class MyNpcsFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Packet handler
		PacketBasic.setClientHandler(msg ->
		{
			// The instance is fetched anew for each message rather than once when the handler is
			// installed.
			class_310 mc = class_310.method_1551();
			// The player is stored on the message before it is scheduled, so executeHandle can
			// read it when it runs.
			msg.player = mc.field_1724;
			mc.execute(msg::executeHandle);
		});

		// Proxy setup
		if (MyNpcs.proxy != null) {
			MyNpcs.proxy.load();
			MyNpcs.proxy.postload();
		}

		registerRenderers();
	}

	private void registerRenderers() {
		// A failure here is caught below, so onInitializeClient still returns normally, but every
		// registration after the failing line is lost.
		try {
		// Init comes before the null checks, so the checks see whatever fields it has set.
		CustomEntities.init();

		// The factory lambda is only stored here; it runs later, once for each renderer manager
		// the registry passes in.
		if (CustomEntities.entityNpcPony != null)
			EntityRendererRegistry.register(CustomEntities.entityNpcPony, manager -> new RenderNPCPony<>(manager, new ModelPony<>()));

		if (CustomEntities.entityNpcCrystal != null)
			EntityRendererRegistry.register(CustomEntities.entityNpcCrystal, manager -> new RenderNpcCrystal(manager, new ModelNpcCrystal()));

		if (CustomEntities.entityNpcDragon != null)
			EntityRendererRegistry.register(CustomEntities.entityNpcDragon, manager -> new RenderNpcDragon<>(manager, new ModelNpcDragon<>(), 0.5F));

		if (CustomEntities.entityNpcSlime != null)
			EntityRendererRegistry.register(CustomEntities.entityNpcSlime, manager -> new RenderNpcSlime<>(manager, new ModelNpcSlime<>(16), new ModelNpcSlime<>(0), 0.25F));

		if (CustomEntities.entityProjectile != null)
			EntityRendererRegistry.register(CustomEntities.entityProjectile, manager -> new RenderProjectile<>(manager));

		// Custom NPC, 64x32 and classic player all build their models from the same
		// class_5602.field_27577 layer, while Alex below uses field_27581 and passes true instead
		// of false to class_591.
		if (CustomEntities.entityCustomNpc != null)
			EntityRendererRegistry.register(CustomEntities.entityCustomNpc, manager -> new RenderCustomNpc<>(manager, new class_591(manager.method_32170().method_32072(class_5602.field_27577), false)));

		if (CustomEntities.entityNPC64x32 != null)
			EntityRendererRegistry.register(CustomEntities.entityNPC64x32, manager -> new RenderCustomNpc<>(manager, new ModelPlayer64x32(manager.method_32170().method_32072(class_5602.field_27577))));

		if (CustomEntities.entityNPCGolem != null)
			EntityRendererRegistry.register(CustomEntities.entityNPCGolem, manager -> new RenderNPCInterface<>(manager, new ModelNPCGolem(0.0f), 0.0f));

		if (CustomEntities.entityNpcAlex != null)
			EntityRendererRegistry.register(CustomEntities.entityNpcAlex, manager -> new RenderCustomNpc<>(manager, new class_591(manager.method_32170().method_32072(class_5602.field_27581), true)));

		if (CustomEntities.entityNpcClassicPlayer != null)
			EntityRendererRegistry.register(CustomEntities.entityNpcClassicPlayer, manager -> new RenderCustomNpc<>(manager, new ModelClassicPlayer<>(manager.method_32170().method_32072(class_5602.field_27577), 0.0f)));

		// Block entity renderers
		if (CustomBlocks.tile_anvil != null)
			BlockEntityRendererRegistry.register(CustomBlocks.tile_anvil, BlockCarpentryBenchRenderer::new);
		// As with tile_anvil, which is paired with BlockCarpentryBenchRenderer, each block entity
		// type gets a renderer constructor reference only when the type is non-null.
		if (CustomBlocks.tile_mailbox != null)
			BlockEntityRendererRegistry.register(CustomBlocks.tile_mailbox, BlockMailboxRenderer::new);
		if (CustomBlocks.tile_scripted != null)
			BlockEntityRendererRegistry.register(CustomBlocks.tile_scripted, BlockScriptedRenderer::new);
		if (CustomBlocks.tile_scripteddoor != null)
			BlockEntityRendererRegistry.register(CustomBlocks.tile_scripteddoor, BlockDoorRenderer::new);
		if (CustomBlocks.tile_copy != null)
			BlockEntityRendererRegistry.register(CustomBlocks.tile_copy, BlockCopyRenderer::new);
		if (CustomBlocks.tile_builder != null)
			BlockEntityRendererRegistry.register(CustomBlocks.tile_builder, BlockBuilderRenderer::new);

		// Item block renderers
		if (CustomBlocks.mailbox_item != null)
			BuiltinItemRendererRegistry.INSTANCE.register(CustomBlocks.mailbox_item, (stack, mode, matrixStack, buffer, combinedLight, combinedOverlay) -> CustomTileEntityItemStackRenderer.instance().method_3166(stack, mode, matrixStack, buffer, combinedLight, combinedOverlay));
		// All four mailbox and carpentry items forward the same six arguments to method_3166 on
		// CustomTileEntityItemStackRenderer.instance(), which is looked up on every render call
		// rather than once at registration.
		if (CustomBlocks.mailbox2_item != null)
			BuiltinItemRendererRegistry.INSTANCE.register(CustomBlocks.mailbox2_item, (stack, mode, matrixStack, buffer, combinedLight, combinedOverlay) -> CustomTileEntityItemStackRenderer.instance().method_3166(stack, mode, matrixStack, buffer, combinedLight, combinedOverlay));
		if (CustomBlocks.mailbox3_item != null)
			BuiltinItemRendererRegistry.INSTANCE.register(CustomBlocks.mailbox3_item, (stack, mode, matrixStack, buffer, combinedLight, combinedOverlay) -> CustomTileEntityItemStackRenderer.instance().method_3166(stack, mode, matrixStack, buffer, combinedLight, combinedOverlay));
		if (CustomBlocks.carpentry_item != null)
			BuiltinItemRendererRegistry.INSTANCE.register(CustomBlocks.carpentry_item, (stack, mode, matrixStack, buffer, combinedLight, combinedOverlay) -> CustomTileEntityItemStackRenderer.instance().method_3166(stack, mode, matrixStack, buffer, combinedLight, combinedOverlay));

		} catch (Throwable t) {
			// Errors are printed, not rethrown, so a failed registration leaves the client running
			// with the remaining renderers missing.
			t.printStackTrace();
		}
	}
}
