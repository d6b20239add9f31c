// Stand-in for Cobblemon's event observable: Kotlin handlers subscribed by priority, run on each emit.
package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventObservable<T> {
    private record Handler<T>(Priority priority, Function1<T, Unit> handler) {
    }

    private final List<Handler<T>> handlers = new ArrayList<>();

    public synchronized void subscribe(Priority priority, Function1<T, Unit> handler) {
        handlers.add(new Handler<>(priority, handler));
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    public void emit(T event) {
        List<Handler<T>> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(handlers);
        }
        for (Handler<T> h : snapshot)
            h.handler().invoke(event);
    }
}
