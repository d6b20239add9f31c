// Stand-in for Minecraft 1.21.1 KeyBinding (yarn: client.option.KeyBinding): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_304 {
}
