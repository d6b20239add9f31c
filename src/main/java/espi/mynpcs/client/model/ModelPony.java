/*
 * An empty NopModel that RenderNPCPony is bound to as its model type.
 */
package espi.mynpcs.client.model;

import espi.mynpcs.entity.EntityNPCInterface;

public class ModelPony<T extends EntityNPCInterface> extends NopModel<T> {
    public ModelPony() {}
}
