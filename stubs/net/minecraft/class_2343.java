// Stand-in for Minecraft 1.21.1 BlockEntityProvider (yarn: block.BlockEntityProvider): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_2343 {
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
