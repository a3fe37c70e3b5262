// Stand-in for the event dispatcher of the ChinaUMS pay SDK's state machine (com.chinaums.pppay.d,
// not served by any registry), needed by the first commit's d/b.java: a(c.a_2) registers a callback,
// a(a_2.a_3) publishes an event to every registered callback in the order they were registered.
package com.chinaums.pppay.d;

import java.util.ArrayList;
import java.util.List;

public final class c {

    /** A callback told each event published on the dispatcher. */
    public interface a_2 {
        void a(Object data);
    }

    private final List<a_2> a = new ArrayList<>();

    public c() {
    }

    public final void a(a_2 listener) {
        synchronized (this.a) {
            this.a.add(listener);
        }
    }

    public final void a(com.chinaums.pppay.d.a_2.a_3 event) {
        List<a_2> listeners;
        // A copy, so a callback may register another while the event is handed out.
        synchronized (this.a) {
            listeners = new ArrayList<>(this.a);
        }
        for (a_2 listener : listeners) {
            listener.a(event);
        }
    }
}
