// Stand-in for Minecraft 1.21.1 I18n (yarn: client.resource.language.I18n): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.IllegalFormatException;

/** Translates through the game's language (class_2477); a key without a translation stands for itself. */
public class class_1074 {
    public static String method_4662(String key, Object... args) {
        String pattern = class_2477.method_10517().method_48307(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    public static boolean method_4663(String key) {
        return class_2477.method_10517().method_4678(key);
    }
}
