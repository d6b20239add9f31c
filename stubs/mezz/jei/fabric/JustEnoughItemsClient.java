// Stand-in for JEI's Fabric client start-up: host code for running the mod, not the mod's own.
package mezz.jei.fabric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_465;
import net.minecraft.class_768;

/**
 * Loads the "jei_mod_plugin" entrypoints and lets each register its gui handlers. The areas JEI must leave free
 * beside a container screen are the extra areas of every handler whose class the screen is an instance of.
 */
public class JustEnoughItemsClient implements ClientModInitializer {
    private static final Map<Class<?>, IGuiContainerHandler<?>> HANDLERS = new LinkedHashMap<>();

    @Override
    public void onInitializeClient() {
        IGuiHandlerRegistration registration = new IGuiHandlerRegistration() {
            @Override
            public <T extends class_465<?>> void addGenericGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<?> guiHandler) {
                HANDLERS.put(guiClass, guiHandler);
            }
        };
        for (IModPlugin plugin : FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class)) {
            plugin.registerGuiHandlers(registration);
        }
    }

    /** Stand-in test hook: the areas the registered handlers keep free beside this screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<class_768> getGuiExtraAreas(class_465<?> screen) {
        List<class_768> areas = new ArrayList<>();
        for (Map.Entry<Class<?>, IGuiContainerHandler<?>> e : HANDLERS.entrySet()) {
            if (e.getKey().isInstance(screen)) areas.addAll(((IGuiContainerHandler) e.getValue()).getGuiExtraAreas(screen));
        }
        return areas;
    }
}
