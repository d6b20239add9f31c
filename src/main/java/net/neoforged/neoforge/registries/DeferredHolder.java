package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

/**
 * Holds the value DeferredRegister.register already made; get() hands back that same object.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final T value;

    public DeferredHolder(T value) { this.value = value; }

    @Override
    public T get() { return value; }
}
