/*
 * Listener that receives a class_2487 of data through setClose.
 */
package espi.mynpcs.shared.client.gui.listeners;

import net.minecraft.class_2487;

public interface IGuiClose {
	
	public void setClose(class_2487 data);
}
