/*
 * Each hook posts the event it is given on NpcAPI's single bus and reports its canceled flag.
 */
package espi.mynpcs;

import espi.mynpcs.api.NpcAPI;
import espi.mynpcs.api.event.ItemEvent;
import espi.mynpcs.api.event.PlayerEvent;
import espi.mynpcs.api.wrapper.ItemScriptedWrapper;
import espi.mynpcs.controllers.data.PlayerScriptData;

/**
 * Posts script events on NpcAPI's bus. Each hook answers true when a listener canceled the event.
 */
public class EventHooks {
    /**
     * The bus delivers by event class: listeners for PlayerEvent.InteractEvent or its supertypes
     * see this, while BreakEvent listeners do not.
     */
    public static boolean onPlayerInteract(PlayerScriptData handler, PlayerEvent.InteractEvent event) {
        return NpcAPI.Instance().events().post(event).isCanceled();
    }

    public static boolean onPlayerBreak(PlayerScriptData handler, PlayerEvent.BreakEvent event) {
        return NpcAPI.Instance().events().post(event).isCanceled();
    }

    public static boolean onScriptItemInteract(ItemScriptedWrapper item, ItemEvent.InteractEvent event) {
        return NpcAPI.Instance().events().post(event).isCanceled();
    }
}
