/*
 * Generic over the NPC type so RenderNpcDragon can pair it with any NPC subclass.
 */
package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

public class ModelNpcDragon<T extends EntityNPCInterface> extends NopModel<T> {
    public ModelNpcDragon() {}
}
