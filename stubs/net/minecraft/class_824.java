// Stand-in for Minecraft 1.21.1 BlockEntityRenderDispatcher (yarn: client.render.block.entity.BlockEntityRenderDispatcher): host code for running the mod, not the mod's own.
package net.minecraft;

/** Only the type is used (BuiltinModelItemRenderer's constructor). */
public class class_824 {
}
