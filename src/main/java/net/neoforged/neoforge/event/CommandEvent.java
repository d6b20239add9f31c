/*
 * Event type whose only accessor, getParseResults, always returns null.
 */
package net.neoforged.neoforge.event;

import com.mojang.brigadier.ParseResults;

import net.neoforged.bus.api.Event;

public class CommandEvent extends Event {
    public ParseResults<Object> getParseResults() {
        return null;
    }
}
