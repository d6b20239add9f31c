/*
 * Registers a JEI plugin with the id mynpcs:jei_plugin. For every GuiBasicContainer screen, it
 * reports the full-height strips left and right of the panel as extra GUI areas, so JEI avoids
 * drawing there.
 */
package espi.mynpcs.integration.jei;

import espi.mynpcs.shared.client.gui.components.GuiBasicContainer;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.class_2960;
import net.minecraft.class_768;

@JeiPlugin
public class MyNpcsJeiPlugin implements IModPlugin
{
	private static final class_2960 UID = class_2960.method_60655("mynpcs", "jei_plugin");

	@Override
	public class_2960 getPluginUid()
	{
		return UID;
	}

	@Override
	public void registerGuiHandlers(IGuiHandlerRegistration registration)
	{
		registration.addGenericGuiContainerHandler(GuiBasicContainer.class, new IGuiContainerHandler<GuiBasicContainer<?>>() {
			@Override
			public List<class_768> getGuiExtraAreas(GuiBasicContainer<?> screen) {
				List<class_768> areas = new ArrayList<>();
				int panelLeft = screen.guiLeft;
				int panelRight = screen.guiLeft + screen.getImageWidth();
				int windowWidth = screen.getWidth();
				int windowHeight = screen.getHeight();
				// An edge strip is added only when the panel leaves room on that side. A panel
				// reaching both window edges therefore yields an empty list.
				if (panelLeft > 0) {
					areas.add(new class_768(0, 0, panelLeft, windowHeight));
				}
				if (panelRight < windowWidth) {
					areas.add(new class_768(panelRight, 0, windowWidth - panelRight, windowHeight));
				}
				return areas;
			}
		});
	}
}
