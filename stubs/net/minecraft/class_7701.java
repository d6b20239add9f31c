// Stand-in for Minecraft 1.21.1 FeatureFlags (yarn: resource.featuretoggle.FeatureFlags): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_7701 {
    /** DEFAULT_ENABLED_FEATURES. */
    public static final class_7699 field_40183 = new class_7699();
}
