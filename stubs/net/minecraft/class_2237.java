// Stand-in for Minecraft 1.21.1 BlockWithEntity (yarn: block.BlockWithEntity): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_2251 settings) { super(settings); }
    protected abstract MapCodec<? extends class_2237> method_53969();
}
