// Stand-in for Cobblemon's event observable: Kotlin handlers run on each emit, in subscription order (all
// subscribers share the one priority the stand-in knows).
package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventObservable<T> {
    private final List<Function1<T, Unit>> handlers = new CopyOnWriteArrayList<>();

    public void subscribe(Priority priority, Function1<T, Unit> handler) {
        handlers.add(handler);
    }

    public void emit(T event) {
        for (Function1<T, Unit> h : handlers)
            h.invoke(event);
    }
}
