// Stand-in for Fabric API PlayerBlockBreakEvents: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

public final class PlayerBlockBreakEvents {
    /** Any listener answering false stops the break. */
    public static final Event<Before> BEFORE = EventFactory.createArrayBacked(Before.class, ls -> (w, p, pos, s, be) -> {
        for (Before l : ls) if (!l.beforeBlockBreak(w, p, pos, s, be)) return false;
        return true;
    });
    public static final Event<After> AFTER = EventFactory.createArrayBacked(After.class, ls -> (w, p, pos, s, be) -> { for (After l : ls) l.afterBlockBreak(w, p, pos, s, be); });
    public static final Event<Canceled> CANCELED = EventFactory.createArrayBacked(Canceled.class, ls -> (w, p, pos, s, be) -> { for (Canceled l : ls) l.onBlockBreakCanceled(w, p, pos, s, be); });

    @FunctionalInterface public interface Before { boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
    @FunctionalInterface public interface After { void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
    @FunctionalInterface public interface Canceled { void onBlockBreakCanceled(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
}
