/*
 * Damage event exposing a class_1309 entity, a class_1282 source and a float amount, with Pre and
 * Post subclasses that override those accessors. Every object getter returns null and getNewDamage
 * returns 0. Because setNewDamage stores nothing, a later getNewDamage still yields 0.
 */
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.neoforged.bus.api.Event;

public class LivingDamageEvent extends Event {
    public class_1309 getEntity() { return null; }

    public class_1282 getSource() { return null; }

    public float getNewDamage() { return 0; }
    public void setNewDamage(float damage) {}

    public static class Pre extends LivingDamageEvent {
        @Override
        public class_1309 getEntity() {
            return null;
        }

        @Override
        public class_1282 getSource() {
            return null;
        }

        @Override
        public float getNewDamage() {
            return 0;
        }

        /**
         * Pre overrides the setter as well, and its version also ignores the given damage.
         */
        @Override
        public void setNewDamage(float damage) {

        }
    }
    /**
     * Post overrides only the three getters, so its setNewDamage is the inherited base method,
     * which also stores nothing.
     */
    public static class Post extends LivingDamageEvent {
        @Override
        public class_1309 getEntity() {
            return null;
        }

        @Override
        public class_1282 getSource() {
            return null;
        }

        @Override
        public float getNewDamage() {
            return 0;
        }
    }
}
