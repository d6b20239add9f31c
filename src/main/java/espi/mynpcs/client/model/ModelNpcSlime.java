/*
 * Takes a size argument it ignores; posing and drawing come from NopModel.
 */
package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

public class ModelNpcSlime<T extends EntityNPCInterface> extends NopModel<T> {
    public ModelNpcSlime(int size) {}
}
