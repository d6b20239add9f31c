// Stand-in for Minecraft 1.21.1 PlayerEntityModel (yarn: client.render.entity.model.PlayerEntityModel): host code for running the mod, not the mod's own.
package net.minecraft;

/** The biped plus sleeves, pants and jacket; thinArms marks the slim (Alex) arms. */
public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3484;
    public final class_630 field_3486;
    public final class_630 field_3482;
    public final class_630 field_3479;
    public final class_630 field_3483;
    private final boolean field_3480;

    public class_591(class_630 root, boolean thinArms) {
        super(root, class_1921::method_23580);
        this.field_3480 = thinArms;
        this.field_3484 = root.method_32086("left_sleeve");
        this.field_3486 = root.method_32086("right_sleeve");
        this.field_3482 = root.method_32086("left_pants");
        this.field_3479 = root.method_32086("right_pants");
        this.field_3483 = root.method_32086("jacket");
    }

    /** Stand-in accessor (the real field is private): whether the slim arms are used. */
    public boolean thinArms() { return field_3480; }
}
