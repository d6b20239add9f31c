package espi.mynpcs.neoforge.integration.rei;

import espi.mynpcs.integration.NpcGuiVisibility;
import espi.mynpcs.shared.client.gui.components.GuiBasicContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.REIRuntime;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.screen.ExclusionZones;
import me.shedaniel.rei.api.client.registry.screen.ExclusionZonesProvider;
import me.shedaniel.rei.forge.REIPluginClient;

/**
 * Plugin cliente de Roughly Enough Items (REI) para el puerto NeoForge.
 *
 * <p>Registra exclusion zones en ambos lados de las pantallas basadas en
 * GuiBasicContainer. Ademas se suscribe al bus de integraciones compartido para ocultar
 * la superposicion REI al abrir una GUI de NPC y volver a mostrarla al cerrarla.
 */
@REIPluginClient
public class MyNpcsReiPluginNeoForge implements REIClientPlugin {

    public MyNpcsReiPluginNeoForge() {
        // A toggle would flip whatever state the overlay is in, so each handler checks it first.
        // Closing always shows the overlay, even if it was hidden before the GUI opened.
        NpcGuiVisibility.addOpenHandler(() -> {
            if(REIRuntime.getInstance().isOverlayVisible()) REIRuntime.getInstance().toggleOverlayVisible();
        });
        NpcGuiVisibility.addCloseHandler(() -> {
            if(!REIRuntime.getInstance().isOverlayVisible()) REIRuntime.getInstance().toggleOverlayVisible();
        });
    }

    @Override
    public void registerExclusionZones(ExclusionZones zones) {
        // Se excluyen solo los corredores izquierdo/derecho fuera del panel de la GUI.
        ExclusionZonesProvider<GuiBasicContainer<?>> provider = new ExclusionZonesProvider<>() {
            @Override
            public Collection<Rectangle> provide(GuiBasicContainer<?> screen) {
                List<Rectangle> areas = new ArrayList<>();
                // Example: window width 480, guiLeft 152 and image width 176. The left zone is x 0
                // to 152 and the right zone starts at 328 with width 152.
                int panelLeft = screen.guiLeft;
                int panelRight = screen.guiLeft + screen.getImageWidth();
                int windowWidth = screen.getWidth();
                int windowHeight = screen.getHeight();

                // A side with no gap gets no zone. A panel that fills the whole width yields an
                // empty list.
                if (panelLeft > 0) {
                    areas.add(new Rectangle(0, 0, panelLeft, windowHeight));
                }
                if (panelRight < windowWidth) {
                    areas.add(new Rectangle(panelRight, 0, windowWidth - panelRight, windowHeight));
                }
                return areas;
            }
        };
        zones.register(GuiBasicContainer.class, provider);
    }
}
