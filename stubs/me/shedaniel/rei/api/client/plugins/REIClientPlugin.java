// Stand-in for REI API REIClientPlugin: host code for running the mod, not the mod's own.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.screen.ExclusionZones;

public interface REIClientPlugin {
    default void registerExclusionZones(ExclusionZones zones) {}
}
