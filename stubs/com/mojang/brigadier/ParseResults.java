// Stand-in for Mojang brigadier ParseResults (command parsing library): host code for running the mod, not the mod's own.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Outcome of CommandDispatcher.parse: the context reached (command null if none) and the first error. */
public class ParseResults<S> {
    private final CommandContext<S> context;
    private final CommandSyntaxException exception;

    public ParseResults(CommandContext<S> context, CommandSyntaxException exception) {
        this.context = context;
        this.exception = exception;
    }
    public CommandContext<S> getContext() { return context; }
    public CommandSyntaxException getException() { return exception; }
}
