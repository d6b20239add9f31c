/*
 * Exposes every class_2945.class_2946 entry held by an implementing object as a list.
 */
package espi.mynpcs.client;

import java.util.List;

import net.minecraft.class_2945;

public interface ISynchedEntityData {
    List<class_2945.class_2946<?>> getAll();
}
