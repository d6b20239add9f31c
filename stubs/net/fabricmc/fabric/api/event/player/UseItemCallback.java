// Stand-in for Fabric API UseItemCallback: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

/** Right-click with an item in the air; the first listener answering other than PASS decides. */
@FunctionalInterface
public interface UseItemCallback {
    Event<UseItemCallback> EVENT = EventFactory.createArrayBacked(UseItemCallback.class, ls -> (p, w, h) -> {
        for (UseItemCallback l : ls) { class_1271<class_1799> r = l.interact(p, w, h); if (r.method_5467() != class_1269.field_5811) return r; }
        return class_1271.method_22430(class_1799.field_8037);
    });

    class_1271<class_1799> interact(class_1657 player, class_1937 world, class_1268 hand);
}
