// Stand-in for Minecraft 1.21.1 KeyBinding (yarn: client.option.KeyBinding): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_304 {
    private final String field_1660;
    private final int code;
    private final String field_1659;

    public class_304(String translationKey, int code, String category) {
        this.field_1660 = translationKey; this.code = code; this.field_1659 = category;
    }

    public String method_1431() { return field_1660; }
    public String method_1423() { return field_1659; }
}
