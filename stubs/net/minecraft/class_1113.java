// Stand-in for Minecraft 1.21.1 SoundInstance (yarn: client.sound.SoundInstance): host code for running the mod, not the mod's own.
package net.minecraft;

/** Only the type is named by the mod (no sound engine in the host). */
public interface class_1113 {
}
