/*
 * A golem model that inherits NopModel's empty posing and drawing and ignores its scale.
 */
package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

public class ModelNPCGolem extends NopModel<EntityNPCInterface> {
    public ModelNPCGolem(float scale) {}
}
