/*
 * Single constant whose get always returns the relative path config.
 */
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Paths.get("config"); }
}
