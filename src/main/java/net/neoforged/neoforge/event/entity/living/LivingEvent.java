package net.neoforged.neoforge.event.entity.living;

import net.neoforged.bus.api.Event;

/**
 * Contains a set of events relating to living things.
 */
public class LivingEvent extends Event {
    /**
     * Adds no members, so handlers get only what Event itself provides.
     */
    public static class LivingTickEvent extends LivingEvent {}
}
