/*
 * Exposes one class_2487 tag through getMyNPCsData for callers to use.
 */
package espi.mynpcs.entity.data;

import net.minecraft.class_2487;

public interface IEntityPersistentData {
	public class_2487 getMyNPCsData();
}
