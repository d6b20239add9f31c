/*
 * Open and Close each declare their own getEntity and getContainer, because the outer class has no
 * members to share. All four getters return null, so a plain PlayerContainerEvent reference offers
 * neither accessor.
 */
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.neoforged.bus.api.Event;

public class PlayerContainerEvent extends Event {
    public static class Open extends PlayerContainerEvent {
        public class_1657 getEntity() {
            return null;
        }

        public class_1703 getContainer() {
            return null;
        }
    }

    public static class Close extends PlayerContainerEvent {
        public class_1657 getEntity() {
            return null;
        }

        public class_1703 getContainer() {
            return null;
        }
    }
}
