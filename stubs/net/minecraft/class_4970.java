// Stand-in for Minecraft 1.21.1 AbstractBlock (yarn: block.AbstractBlock): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public abstract class class_4970 {
    public class_4970(class_2251 settings) {}

    protected abstract MapCodec<? extends class_2248> method_53969();
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return MapCodec.of(factory); }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    protected class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) { return class_259.method_1077(); }
    /**
     * Always false in this stub, whereas Minecraft's version answers by the state's shape or fluid
     * for the navigation type.
     */
    protected boolean method_9516(class_2680 state, class_10 type) { return false; }

    /** Settings (BlockBehaviour.Properties). The host has no mining, sounds or collisions, so none is kept. */
    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Gives blank settings rather than a copy of the given block's settings, as Minecraft's
         * copy does.
         */
        public static class_2251 method_55226(class_4970 block) { return new class_2251(); }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_9634() { return this; }
    }

    /** AbstractBlockState: a block with property values. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> values, class_2689<class_2248, class_2680> manager) { super(block, values, manager); }
        public class_2248 method_26204() { return owner; }
        public boolean method_26215() { return owner == class_2246.field_10124; }
        public boolean method_45474() { return method_26215(); }
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) { return owner.method_55766((class_2680) this, world, hit.method_17777(), player, hit); }
    }
}
