/*
 * A crystal model whose posing and drawing come from NopModel and do nothing.
 */
package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

public class ModelNpcCrystal extends NopModel<EntityNPCInterface> {
    public ModelNpcCrystal() {}
}
