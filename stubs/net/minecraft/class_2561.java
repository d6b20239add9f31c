// Stand-in for Minecraft 1.21.1 Text (yarn: text.Text): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    /** Plain text: content (a translatable shows its key when no translation is known) and siblings. */
    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    static class_5250 method_43473() { return new class_5250("", null, new Object[0]); }
}
