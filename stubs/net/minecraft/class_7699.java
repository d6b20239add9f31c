// Stand-in for Minecraft 1.21.1 FeatureSet (yarn: resource.featuretoggle.FeatureSet): host code for running the mod, not the mod's own.
package net.minecraft;

/** A set of feature flags; the mod only hands one on. */
public final class class_7699 {
    class_7699() {}
}
