/*
 * Collects boxes that all share one texture corner (u, v) and texture size, and draws them as a
 * vanilla model part placed at the stored pivot. Each render builds a fresh part from the current
 * box list, so boxes added or a pivot set later show up on the next render with no other step.
 */
package espi.mynpcs.shared.client.model;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_630;

/**
 * A model part built in code: boxes cut from one texture spot, placed at a pivot, drawn as a
 * vanilla model part.
 */
public class NopModelPart {
    private final int textureWidth, textureHeight, u, v;
    private final List<class_630.class_628> boxes = new ArrayList<>();
    private float x, y, z;

    public NopModelPart(int textureWidth, int textureHeight, int u, int v) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.u = u;
        this.v = v;
    }

    public void addBox(float x, float y, float z, float width, float height, float depth) {
        // Every box gets all six faces, no extra size and no mirroring, and is cut from the same
        // u, v.
        boxes.add(new class_630.class_628(u, v, x, y, z, width, height, depth, 0, 0, 0, false, textureWidth, textureHeight, EnumSet.allOf(class_2350.class)));
    }

    public void setPos(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void render(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        class_630 part = new class_630(boxes, Map.of());
        part.method_2851(x, y, z);
        part.method_22698(matrices, vertices, light, overlay);
    }
}
