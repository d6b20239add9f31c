// Stand-in for REI API ExclusionZones: host code for running the mod, not the mod's own.
package me.shedaniel.rei.api.client.registry.screen;

public interface ExclusionZones {
    <T> void register(Class<? extends T> screenClass, ExclusionZonesProvider<? extends T> provider);
}
