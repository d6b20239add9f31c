/*
 * Event exposing a registry key and a class_2378 registry; both getters return null.
 */
package net.neoforged.neoforge.registries;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    public class_5321<? extends class_2378<?>> getRegistryKey() { return null; }

    public class_2378<?> getRegistry() { return null; }
}
