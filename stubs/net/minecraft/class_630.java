// Stand-in for Minecraft 1.21.1 ModelPart (yarn: client.model.ModelPart): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** Pose and children of a model part; rendering walks the visible children with the pivot applied. */
public final class class_630 {
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    public boolean field_3665 = true;
    private final List<class_628> field_3663;
    private final Map<String, class_630> field_3661;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.field_3663 = cuboids;
        this.field_3661 = children;
    }

    public class_630 method_32086(String name) {
        class_630 part = field_3661.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void method_2851(float x, float y, float z) { field_3657 = x; field_3656 = y; field_3655 = z; }

    public void method_17138(class_630 other) {
        field_3654 = other.field_3654; field_3675 = other.field_3675; field_3674 = other.field_3674;
        field_3657 = other.field_3657; field_3656 = other.field_3656; field_3655 = other.field_3655;
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        method_22699(matrices, vertices, light, overlay, -1);
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        if (!field_3665 || (field_3663.isEmpty() && field_3661.isEmpty())) return;
        matrices.method_22903();
        // Only the pivot is applied here, whereas Minecraft's part also rotates by its pitch, yaw
        // and roll and scales before drawing its cuboids, which this stub never draws.
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        for (class_630 child : field_3661.values()) child.method_22699(matrices, vertices, light, overlay, color);
        matrices.method_22909();
    }

    /** Cuboid: the host builds no vertices. */
    public static class class_628 {
        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float extraX,
                float extraY, float extraZ, boolean mirror, float textureWidth, float textureHeight, Set<class_2350> sides) {}
    }
}
