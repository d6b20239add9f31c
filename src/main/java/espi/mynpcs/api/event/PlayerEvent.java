package espi.mynpcs.api.event;

import espi.mynpcs.api.wrapper.BlockWrapper;
import espi.mynpcs.api.wrapper.EntityWrapper;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Script events about a player. Canceling one stops the action it reports.
 */
public class PlayerEvent extends Event {
    public final EntityWrapper player;

    public PlayerEvent(EntityWrapper player) { this.player = player; }

    /** type: 0 air, 1 entity, 2 block; target is the entity or block wrapper, null for air. */
    public static class InteractEvent extends PlayerEvent implements ICancellableEvent {
        public final int type;
        public final Object target;

        public InteractEvent(EntityWrapper player, int type, Object target) {
            super(player);
            this.type = type;
            this.target = target;
        }
    }

    public static class BreakEvent extends PlayerEvent implements ICancellableEvent {
        public final BlockWrapper block;

        public BreakEvent(EntityWrapper player, BlockWrapper block) {
            super(player);
            this.block = block;
        }
    }
}
