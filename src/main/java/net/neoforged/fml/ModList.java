package net.neoforged.fml;

import net.fabricmc.loader.api.FabricLoader;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() { return INSTANCE; }

    /**
     * Answered by the Fabric loader, so it only knows mods that loader sees.
     */
    public boolean isLoaded(String modId) { return FabricLoader.getInstance().isModLoaded(modId); }
}
