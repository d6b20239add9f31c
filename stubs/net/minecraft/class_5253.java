// Stand-in for Minecraft 1.21.1 ColorHelper (yarn: util.math.ColorHelper): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_5253 {
    /** Colours packed as alpha, blue, green, red (high byte to low). */
    public static class class_8045 {
        public static int method_48342(int abgr) { return abgr >>> 24; }
        public static int method_48345(int abgr) { return abgr & 0xFF; }
        public static int method_48346(int abgr) { return abgr >> 8 & 0xFF; }
        public static int method_48347(int abgr) { return abgr >> 16 & 0xFF; }
    }
}
