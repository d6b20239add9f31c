/*
 * Listener that receives a class_2487 of data through setGuiData.
 */
package espi.mynpcs.shared.client.gui.listeners;

import net.minecraft.class_2487;

public interface IGuiData {
	
	public void setGuiData(class_2487 data);
}
