// Stand-in for Minecraft 1.21.1 DefaultedList (yarn: util.collection.DefaultedList): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) { this.delegate = delegate; this.initialElement = initialElement; }
    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        Object[] a = new Object[size];
        Arrays.fill(a, defaultValue);
        return new class_2371<>((List<E>) Arrays.asList(a), defaultValue);
    }
    public E get(int i) { return delegate.get(i); }
    public E set(int i, E e) { return delegate.set(i, Objects.requireNonNull(e)); }
    public void add(int i, E e) { delegate.add(i, Objects.requireNonNull(e)); }
    public E remove(int i) { return delegate.remove(i); }
    public int size() { return delegate.size(); }
    public void clear() { if (initialElement == null) super.clear(); else for (int i = 0; i < size(); i++) set(i, initialElement); }
}
