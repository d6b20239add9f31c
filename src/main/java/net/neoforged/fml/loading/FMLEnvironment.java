/*
 * Holds the current Dist in a mutable static field that starts as CLIENT.
 */
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
