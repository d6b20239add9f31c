// Stand-in for Minecraft 1.21.1 TextRenderer (yarn: client.font.TextRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.function.Function;

/** No glyphs are loaded: widths are estimated at 6 pixels per character (formatting codes excluded). */
public class class_327 {
    public class_327(Function<class_2960, ?> fontStorageAccessor, boolean validateAdvance) {
    }

    public int method_1727(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else w += 6;
        }
        return w;
    }

    public String method_27523(String text, int width) {
        int n = 0;
        while (n < text.length() && method_1727(text.substring(0, n + 1)) <= width) n++;
        return text.substring(0, n);
    }
}
