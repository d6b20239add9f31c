/*
 * Listener that receives an integer code and a class_2487 of details through setError.
 */
package espi.mynpcs.shared.client.gui.listeners;

import net.minecraft.class_2487;

public interface IGuiError {
	
	public void setError(int code, class_2487 info);
}
