package net.neoforged.bus.api;

/**
 * The priority SubscribeEvent declares; a bus runs its listeners in the order they were added.
 */
public enum EventPriority {
    NORMAL
}
