/*
 * Event type with no members beyond those it inherits from Event.
 */
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.Event;

public class ItemTooltipEvent extends Event {}
