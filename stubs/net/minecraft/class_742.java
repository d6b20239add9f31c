// Stand-in for Minecraft 1.21.1 AbstractClientPlayerEntity (yarn: client.network.AbstractClientPlayerEntity): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) { super(world, class_2338.field_10980, 0f, profile); }
}
