// Stand-in for Mojang brigadier CommandDispatcher (command parsing library): host code for running the mod, not the mod's own.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }
    /**
     * After a merge this returns the existing node, where brigadier returns the new one.
     */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) throw parse.getException();
        return parse.getContext().getCommand().run(parse.getContext());
    }

    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') { error = fail(reader, "Expected whitespace to end one argument, but found trailing data"); break; }
                reader.skip();
            }
            CommandNode<S> next = null;
            // The first usable child that parses wins, without backtracking; brigadier parses all
            // usable children and prefers a branch reading all the input.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                int start = reader.getCursor();
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') throw fail(reader, "Expected whitespace to end one argument, but found trailing data");
                    if (!(child instanceof LiteralCommandNode)) args.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    reader.setCursor(start);
                    if (error == null) error = e;
                }
            }
            if (next == null) {
                if (node == root || error == null) error = fail(reader, node == root ? "Unknown command" : "Incorrect argument for command");
                break;
            }
            error = null;
            node = next;
        }
        // Brigadier leaves a missing command for execute; this parse reports it itself.
        if (error == null && node.getCommand() == null) error = fail(reader, node == root ? "Unknown command" : "Unknown or incomplete command");
        return new ParseResults<>(new CommandContext<>(source, args, node.getCommand()), error);
    }

    private static CommandSyntaxException fail(StringReader reader, String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader);
    }
}
