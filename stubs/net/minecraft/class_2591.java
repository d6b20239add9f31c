// Stand-in for Minecraft 1.21.1 BlockEntityType (yarn: block.entity.BlockEntityType): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Object type) {
        this.factory = factory;
        this.blocks = blocks;
    }
    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }
    public T method_24182(class_1922 world, class_2338 pos) {
        class_2586 be = world.method_8321(pos);
        return be != null && be.method_11017() == this ? (T) be : null;
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;
        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) { this.factory = factory; this.blocks = blocks; }
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) { return new class_2592<>(factory, Set.of(blocks)); }
        public class_2591<T> method_11034(Object type) { return new class_2591<>(factory, blocks, type); }
    }
}
