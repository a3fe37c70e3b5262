/*
 * Tracks one current state and a set of from→to links between states, and moves the current state
 * only when a link's callback runs while the current state matches that link's source. Each pair
 * is recorded at most once in e, with endpoints compared by their a() results. Each newly recorded
 * pair hands one callback to the c passed in. When that callback advances b_3, it passes an a_3
 * event, built from both endpoints' a() values and the callback's data, to field a. The first
 * a(state) call sets the starting state, and c(state) overwrites it at any time.
 */
package com.chinaums.pppay.d;

import java.util.ArrayList;
import java.util.ListIterator;

public final class b {
    /**
     * States gathered by b(state); indexOf compares with equals, so each state is held at most
     * once.
     */
    private ArrayList<com.chinaums.pppay.d.a_2> d;
    private ArrayList<a_2> e;
    /**
     * Current state; stays null until a(state) or c(state) assigns it.
     */
    private com.chinaums.pppay.d.a_2 b_3;
    public c a;
    /**
     * Set by the first a(state) call so that later calls leave the starting state alone.
     */
    private boolean c;

    private final class a_2 {
        public com.chinaums.pppay.d.a_2 a;
        public com.chinaums.pppay.d.a_2 b;

        public a_2(com.chinaums.pppay.d.a_2 from, com.chinaums.pppay.d.a_2 to) {
            this.a = from;
            this.b = to;
        }
    }

    public b() {
        this.a = new c();
        this.b_3 = null;
        this.c = false;
        this.d = new ArrayList<>();
        this.e = new ArrayList<>();
    }

    // Whether a link from -> to has already been connected
    private boolean a(com.chinaums.pppay.d.a_2 from, com.chinaums.pppay.d.a_2 to) {
        // Returns false at the end of the list, and at once when it is empty. Returns true at the
        // first link whose endpoints' a() results compare == to those of from and to, so distinct
        // objects with matching a() values count as the same link.
        ListIterator<a_2> iter = this.e.listIterator();

        a_2 link;
        do {
            if(!iter.hasNext()) {
                return false;
            }

            link = iter.next();
        } while(link.a.a() != from.a() || link.b.a() != to.a());

        return true;
    }

    public final com.chinaums.pppay.d.a_2 a() {
        return this.b_3;
    }

    public final void a(com.chinaums.pppay.d.a_2 state) {
        // Only the first call has effect: a(s1) then a(s2) leaves s1 current.
        if(!this.c) {
            this.b_3 = state;
            this.c = true;
        }

    }

    public final void a(c dispatcher, final com.chinaums.pppay.d.a_2 from, final com.chinaums.pppay.d.a_2 to) {
        // A pair already recorded is skipped, so the dispatcher gets at most one callback per
        // pair.
        if(!this.a(from, to)) {
            this.e.add(new a_2(from, to));
            dispatcher.a(new c.a_2() {
                // Moves to "to" only while the current state is "from", then publishes the transition
                @Override
                public final void a(Object data) {
                    if(b.this.b_3.a() != to.a() && b.this.b_3.a() == from.a() && b.this.a(from, to)) {
                        b.this.b_3 = to;
                        // The event carries the endpoints' a() values rather than the state
                        // objects, plus the data given to the callback.
                        com.chinaums.pppay.d.a_2.a_3 event = new com.chinaums.pppay.d.a_2.a_3(from.a(), to.a(), data);
                        b.this.a.a(event);
                    }

                }
            });
        }

    }

    public final void b(com.chinaums.pppay.d.a_2 state) {
        if(this.d.indexOf(state) < 0) {
            this.d.add(state);
        }

    }

    /**
     * Unlike a(state), this ignores the flag and sets the state directly, with no link check and
     * no event.
     */
    public final void c(com.chinaums.pppay.d.a_2 current) {
        this.b_3 = current;
    }
}
