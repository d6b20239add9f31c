/*
 * Turns Fabric player callbacks into the mod's script events. Main-hand block, entity and air
 * clicks each become a PlayerEvent.InteractEvent, followed by a scripted-item event when the held
 * item is CustomItems.scripted_item. Block breaking becomes a BreakEvent. Every callback returns
 * early for client levels or for a player that is not class_3222, and the three use callbacks also
 * skip the off hand. The hadInteract flag on PlayerScriptData ties the block and item-use
 * callbacks together.
 */
package espi.mynpcs.fabric;

import espi.mynpcs.CustomItems;
import espi.mynpcs.EventHooks;
import espi.mynpcs.ServerEventsHandler;
import espi.mynpcs.api.NpcAPI;
import espi.mynpcs.api.event.ItemEvent;
import espi.mynpcs.api.event.PlayerEvent;
import espi.mynpcs.api.wrapper.ItemScriptedWrapper;
import espi.mynpcs.controllers.data.PlayerData;
import espi.mynpcs.controllers.data.PlayerScriptData;
import espi.mynpcs.items.ItemNbtBook;
import espi.mynpcs.items.ItemScripted;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

public class MyNpcsFabricEvents {

    public static void register(ServerEventsHandler serverEventsHandler) {
        // Main-hand right click on a block (server side)
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // Returns class_1269.field_5811, the same value used at the end when nothing handled
            // the click, so client calls, off-hand clicks and non-class_3222 players get no script
            // events.
            if (level.field_9236 || hand != class_1268.field_5808 || !(player instanceof class_3222)) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);
            class_2338 pos = hitResult.method_17777();

            // The NBT book is handled before any script event. It returns field_5812 even when the
            // item is not an ItemNbtBook, so no script event fires while the book is held.
            if (stack.method_7909() == CustomItems.nbt_book) {
                class_1792 item = stack.method_7909();
                if (item instanceof ItemNbtBook nbtBook) nbtBook.method_7884(new class_1838(player, hand, hitResult));
                return class_1269.field_5812;
            }

            PlayerScriptData handler = PlayerData.get(player).scriptData;
            // Set before the scripts run. The item-use callback clears it and skips that use, so
            // one block click does not also fire an air interaction; the player's tick clears it
            // when no item use follows.
            handler.hadInteract = true;
            // The number gives the interaction kind as this file uses it: 2 with a block target, 1
            // with an entity target, 0 with no target.
            PlayerEvent.InteractEvent ev = new PlayerEvent.InteractEvent(handler.getPlayer(), 2, NpcAPI.Instance().getIBlock(level, pos));
            // A true result returns class_1269.field_5814 and skips the scripted-item event;
            // otherwise the item's own scripts still get a turn.
            if (EventHooks.onPlayerInteract(handler, ev)) return class_1269.field_5814;

            if (stack.method_7909() == CustomItems.scripted_item) {
                ItemScriptedWrapper isw = ItemScripted.GetWrapper(stack);
                ItemEvent.InteractEvent eve = new ItemEvent.InteractEvent(isw, handler.getPlayer(), 2, NpcAPI.Instance().getIBlock(level, pos));
                if (EventHooks.onScriptItemInteract(isw, eve)) return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Main-hand right click on an entity (server side)
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (level.field_9236 || hand != class_1268.field_5808 || !(player instanceof class_3222)) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);

            // serverEventsHandler gets the first chance; when it handles the click, no NBT book or
            // script event follows.
            if (serverEventsHandler.onEntityInteract((class_3222) player, entity, hand)) return class_1269.field_5812;

            if (stack.method_7909() == CustomItems.nbt_book) {
                class_1792 item = stack.method_7909();
                // The book acts only on class_1309 targets, yet field_5812 is returned for any
                // entity, so other entities get no script event while the book is held.
                if (item instanceof ItemNbtBook nbtBook && entity instanceof class_1309) nbtBook.method_7847(stack, player, (class_1309) entity, hand);
                return class_1269.field_5812;
            }

            PlayerScriptData handler = PlayerData.get(player).scriptData;
            PlayerEvent.InteractEvent ev = new PlayerEvent.InteractEvent(handler.getPlayer(), 1, NpcAPI.Instance().getIEntity(entity));
            if (EventHooks.onPlayerInteract(handler, ev)) return class_1269.field_5814;

            if (stack.method_7909() == CustomItems.scripted_item) {
                ItemScriptedWrapper isw = ItemScripted.GetWrapper(stack);
                ItemEvent.InteractEvent eve = new ItemEvent.InteractEvent(isw, handler.getPlayer(), 1, NpcAPI.Instance().getIEntity(entity));
                if (EventHooks.onScriptItemInteract(isw, eve)) return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Main-hand right click with an item in the air (server side)
        UseItemCallback.EVENT.register((player, level, hand) -> {
            // For skipped calls, the held stack is wrapped with method_22430, the same wrapper
            // used when nothing handles the use.
            if (level.field_9236 || hand != class_1268.field_5808 || !(player instanceof class_3222)) return class_1271.method_22430(player.method_5998(hand));
            class_1799 stack = player.method_5998(hand);

            PlayerScriptData handler = PlayerData.get(player).scriptData;
            // Swallows the item use that comes in the same tick as a block click and resets the
            // flag. ServerTickHandler.tickPlayer clears it at the end of the tick otherwise.
            if (handler.hadInteract) { handler.hadInteract = false; return class_1271.method_22430(stack); }

            PlayerEvent.InteractEvent ev = new PlayerEvent.InteractEvent(handler.getPlayer(), 0, null);
            // A handled event wraps the stack with method_22431 instead, and the scripted item's
            // event is not fired.
            if (EventHooks.onPlayerInteract(handler, ev)) return class_1271.method_22431(stack);

            if (stack.method_7909() == CustomItems.scripted_item) {
                ItemScriptedWrapper isw = ItemScripted.GetWrapper(stack);
                ItemEvent.InteractEvent eve = new ItemEvent.InteractEvent(isw, handler.getPlayer(), 0, null);
                if (EventHooks.onScriptItemInteract(isw, eve)) return class_1271.method_22431(stack);
            }
            return class_1271.method_22430(stack);
        });

        // Lets scripts cancel block breaking
        net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Returning true lets the break go ahead; client levels and non-class_3222 players are
            // never passed to scripts.
            if (level.field_9236 || !(player instanceof class_3222)) return true;
            PlayerScriptData handler = PlayerData.get(player).scriptData;
            PlayerEvent.BreakEvent ev = new PlayerEvent.BreakEvent(handler.getPlayer(), NpcAPI.Instance().getIBlock(level, pos));
            // The result is negated: onPlayerBreak returning true cancels the break by returning
            // false.
            return !EventHooks.onPlayerBreak(handler, ev);
        });
    }
}
