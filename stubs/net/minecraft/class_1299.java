// Stand-in for Minecraft 1.21.1 EntityType (yarn: entity.EntityType): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", class_1300.<class_1657>method_5902(class_1311.field_17715).method_17687(0.6f, 1.8f));
    public static final class_1299<class_1542> field_6052 = register("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25f, 0.25f));

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }
    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
    }
    public static class_2960 method_5890(class_1299<?> type) { return class_7923.field_41177.method_10221(type); }
    /** loadEntityFromNbt: the type named by "id", made in the world and given the saved data. */
    public static java.util.Optional<class_1297> method_17848(class_2487 nbt, class_1937 world) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41177.method_10250(id)) return java.util.Optional.empty();
        class_1297 e = class_7923.field_41177.method_10223(id).method_5883(world);
        if (e != null) e.method_5651(nbt);
        return java.util.Optional.ofNullable(e);
    }

    /** Makes a new entity of this type in the world, or null when the type can't be made that way. */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public class_4048 method_18386() { return dimensions; }
    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }
    public String toString() { return method_5882(); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private class_4048 dimensions = class_4048.method_18384(0.6f, 1.8f);

        private class_1300(class_4049<T> factory) { this.factory = factory; }
        /**
         * The spawn group argument is ignored in this stub, unlike Minecraft, whose builder keeps
         * it on the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory); }
        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) { return new class_1300<>(null); }
        public class_1300<T> method_17687(float width, float height) { dimensions = class_4048.method_18384(width, height); return this; }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, dimensions); }
    }
}
