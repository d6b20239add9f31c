/*
 * Registry helper that keeps only a mod id. create ignores its class_5321 argument, and register
 * wraps what the supplier yields in a DeferredHolder.
 */
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.class_5321;

public class DeferredRegister<T> {

    private final String modid;

    public DeferredRegister(String modid) {
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(class_5321<?> registry, String modid) {
        return new DeferredRegister<>(modid);
    }

    /**
     * The supplier runs immediately, once per call, so any exception it throws surfaces here and
     * the key is not used.
     */
    public <I extends T> DeferredHolder<T, I> register(String key, Supplier<? extends I> value) {
        return new DeferredHolder<>(value.get());
    }

    /**
     * Accepts any object and does nothing with it.
     */
    public void register(Object object) {}

}
