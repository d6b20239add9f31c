// Stand-in for Fabric API UseBlockCallback: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

/** Right-click on a block; the first listener answering other than PASS decides. */
@FunctionalInterface
public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = EventFactory.createArrayBacked(UseBlockCallback.class, ls -> (p, w, h, hit) -> {
        for (UseBlockCallback l : ls) { class_1269 r = l.interact(p, w, h, hit); if (r != class_1269.field_5811) return r; }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);
}
