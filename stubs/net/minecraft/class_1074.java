// Stand-in for Minecraft 1.21.1 I18n (yarn: client.resource.language.I18n): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** The host ships no language files: a key without a translation stands for itself, formatted with the args. */
public class class_1074 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static String method_4662(String key, Object... args) {
        String s = LANGUAGE.getOrDefault(key, key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }

    public static boolean method_4663(String key) {
        return LANGUAGE.containsKey(key);
    }
}
