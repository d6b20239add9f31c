/*
 * Contract for a GUI element with an id, drawn at the mouse position and ticked.
 */
package espi.mynpcs.shared.client.gui.listeners;

import net.minecraft.class_332;

public interface IGui {
	
	public int getID();
	
	public void render(class_332 context, int xMouse, int yMouse);
	
	public void tick();
	
	public boolean method_37303();
}
