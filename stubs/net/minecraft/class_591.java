// Stand-in for Minecraft 1.21.1 PlayerEntityModel (yarn: client.render.entity.model.PlayerEntityModel): host code for running the mod, not the mod's own.
package net.minecraft;

/** The biped plus sleeves, pants and jacket; thinArms marks the slim (Alex) arms. */
public class class_591<T extends class_1309> extends class_572<T> {
    private final boolean field_3480;

    public class_591(class_630 root, boolean thinArms) {
        super(root, class_1921::method_23580);
        this.field_3480 = thinArms;
    }

    /** Stand-in accessor (the real field is private): whether the slim arms are used. */
    public boolean thinArms() { return field_3480; }
}
