/*
 * Concrete bus class that adds nothing to IEventBus.
 */
package net.neoforged.bus;

import net.neoforged.bus.api.IEventBus;

public class EventBus implements IEventBus {
}
