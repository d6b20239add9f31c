// Stand-in for REI's client runtime and plugin start-up: host code for running the mod, not the mod's own.
package me.shedaniel.rei.impl.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.REIRuntime;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.screen.ExclusionZones;
import me.shedaniel.rei.api.client.registry.screen.ExclusionZonesProvider;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The overlay starts visible and flips on each toggle. On client start the "rei_client" entrypoints are made
 * (their constructors run) and each registers its exclusion zones.
 */
public class REIRuntimeImpl implements REIRuntime, ClientModInitializer {
    public static final REIRuntimeImpl INSTANCE = new REIRuntimeImpl();
    private static final Map<Class<?>, List<ExclusionZonesProvider<?>>> PROVIDERS = new LinkedHashMap<>();
    private static final ExclusionZones ZONES = new ExclusionZones() {
        @Override
        public <T> void register(Class<? extends T> screenClass, ExclusionZonesProvider<? extends T> provider) {
            PROVIDERS.computeIfAbsent(screenClass, c -> new ArrayList<>()).add(provider);
        }
    };
    private boolean overlayVisible = true;

    @Override
    public boolean isOverlayVisible() { return overlayVisible; }

    @Override
    public void toggleOverlayVisible() { overlayVisible = !overlayVisible; }

    @Override
    public void onInitializeClient() {
        for (REIClientPlugin plugin : FabricLoader.getInstance().getEntrypoints("rei_client", REIClientPlugin.class)) {
            plugin.registerExclusionZones(ZONES);
        }
    }

    /** Stand-in test hook: the zones the providers registered for the screen's class (or a superclass) give. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Rectangle> exclusionZones(Object screen) {
        List<Rectangle> zones = new ArrayList<>();
        PROVIDERS.forEach((c, list) -> {
            if (c.isInstance(screen)) for (ExclusionZonesProvider p : list) zones.addAll(p.provide(screen));
        });
        return zones;
    }
}
