// Stand-in for Mojang brigadier LiteralMessage (command parsing library): host code for running the mod, not the mod's own.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String string;
    public LiteralMessage(String string) { this.string = string; }
    public String getString() { return string; }
    public String toString() { return string; }
}
