// Stand-in for JEI API IModPlugin: host code for running the mod, not the mod's own.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.class_2960;

public interface IModPlugin {
    class_2960 getPluginUid();

    default void registerGuiHandlers(IGuiHandlerRegistration registration) {}
}
