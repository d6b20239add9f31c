/*
 * Ties REI to MyNPCs screens. The constructor adds NpcGuiVisibility handlers that hide the REI
 * overlay when a screen opens and show it again on close. Each handler checks the current state
 * first, so a toggle never flips the overlay into the wrong state. Exclusion zones keep REI out of
 * the full-height strips on each side of any GuiBasicContainer panel.
 */
package espi.mynpcs.fabric.integration.rei;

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

public class MyNpcsReiPlugin implements REIClientPlugin {
	public MyNpcsReiPlugin() {
		NpcGuiVisibility.addOpenHandler(() -> {
			if (REIRuntime.getInstance().isOverlayVisible()) {
				REIRuntime.getInstance().toggleOverlayVisible();
			}
		});
		NpcGuiVisibility.addCloseHandler(() -> {
			if (!REIRuntime.getInstance().isOverlayVisible()) {
				REIRuntime.getInstance().toggleOverlayVisible();
			}
		});
	}

	@Override
	public void registerExclusionZones(ExclusionZones zones) {
		zones.register(GuiBasicContainer.class, new ExclusionZonesProvider<GuiBasicContainer<?>>() {
			@Override
			public Collection<Rectangle> provide(GuiBasicContainer<?> screen) {
				List<Rectangle> areas = new ArrayList<>();
				int panelLeft = screen.guiLeft;
				int panelRight = screen.guiLeft + screen.getImageWidth();
				int windowWidth = screen.getWidth();
				int windowHeight = screen.getHeight();
				// Example: with windowWidth 400, guiLeft 100 and image width 176, panelRight is
				// 276, giving zones (0,0,100,h) and (276,0,124,h).
				if (panelLeft > 0) {
					areas.add(new Rectangle(0, 0, panelLeft, windowHeight));
				}
				if (panelRight < windowWidth) {
					areas.add(new Rectangle(panelRight, 0, windowWidth - panelRight, windowHeight));
				}
				return areas;
			}
		});
	}
}
