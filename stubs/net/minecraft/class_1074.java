// Stand-in for Minecraft 1.21.1 I18n (yarn: client.resource.language.I18n): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.IllegalFormatException;

/** The host ships no language files: a key without a translation stands for itself, formatted with the args. */
public class class_1074 {
    public static String method_4662(String key, Object... args) {
        try {
            return String.format(key, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + key;
        }
    }

    public static boolean method_4663(String key) {
        return false;
    }
}
