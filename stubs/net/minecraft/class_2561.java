// Stand-in for Minecraft 1.21.1 Text (yarn: text.Text): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.List;

public interface class_2561 extends Message {
    /** Plain text: content (a translatable shows its key when no translation is known) and siblings. */
    String getString();
    List<class_2561> method_10855();
    class_5250 method_27661();

    static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
    static class_5250 method_48321(String key, String fallback) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43473() { return new class_5250("", null, new Object[0]); }
    static class_2561 method_30163(String text) { return method_43470(text); }
}
