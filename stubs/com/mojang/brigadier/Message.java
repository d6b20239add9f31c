// Stand-in for Mojang brigadier Message (command parsing library): host code for running the mod, not the mod's own.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
