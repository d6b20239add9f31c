/*
 * class_3222 subclass built from a class_3218 and a GameProfile, passing the level's method_8503
 * result and class_8791.method_53821() to the parent constructor.
 */
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8791;

public class FakePlayer extends class_3222 {
    public FakePlayer(class_3218 level, GameProfile profile) {
        super(level.method_8503(), level, profile, class_8791.method_53821());
    }
}
