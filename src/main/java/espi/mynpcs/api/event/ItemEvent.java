package espi.mynpcs.api.event;

import espi.mynpcs.api.wrapper.EntityWrapper;
import espi.mynpcs.api.wrapper.ItemScriptedWrapper;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Script events about a scripted item. Canceling one stops the action it reports.
 */
public class ItemEvent extends Event {
    public final ItemScriptedWrapper item;

    public ItemEvent(ItemScriptedWrapper item) { this.item = item; }

    /** type: 0 air, 1 entity, 2 block; target is the entity or block wrapper, null for air. */
    public static class InteractEvent extends ItemEvent implements ICancellableEvent {
        public final EntityWrapper player;
        public final int type;
        public final Object target;

        public InteractEvent(ItemScriptedWrapper item, EntityWrapper player, int type, Object target) {
            super(item);
            this.player = player;
            this.type = type;
            this.target = target;
        }
    }
}
