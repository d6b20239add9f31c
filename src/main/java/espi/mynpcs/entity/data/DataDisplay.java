/*
 * Holds the skin texture path an NPC's renderer uses, starting from a default resource location.
 */
package espi.mynpcs.entity.data;

/**
 * How an NPC looks.
 */
public class DataDisplay {
    private String skinTexture = "mynpcs:textures/entity/humanmale/steve.png";

    public String getSkinTexture() { return skinTexture; }

    public void setSkinTexture(String texture) { this.skinTexture = texture; }
}
