// Stand-in for Minecraft 1.21.1 RenderLayer (yarn: client.render.RenderLayer): host code for running the mod, not the mod's own.
package net.minecraft;

/** A named render layer for a texture (no GPU state in the host). */
public class class_1921 {
    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23576(class_2960 texture) { return new class_1921("entity_cutout", texture); }
    public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull", texture); }
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
