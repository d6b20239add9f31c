// Stand-in for Mojang brigadier RootCommandNode (command parsing library): host code for running the mod, not the mod's own.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }
    public String getName() { return ""; }
    public Object parse(StringReader reader) { return null; }
}
