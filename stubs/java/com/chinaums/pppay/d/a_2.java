// Stand-in for a state class of the ChinaUMS pay SDK's state machine (com.chinaums.pppay.d, not
// served by any registry), needed by the first commit's d/b.java: a state with an int id, a(), and
// the nested a_3 event that b publishes when it moves from one state id to another.
package com.chinaums.pppay.d;

public class a_2 {

    private final int id;

    public a_2(int id) {
        this.id = id;
    }

    /** The state's id; b compares states by it. */
    public final int a() {
        return id;
    }

    /** A transition event: the ids of the state left and the state entered, and the data that caused it. */
    public static final class a_3 {
        public final int a;
        public final int b;
        public final Object c;

        public a_3(int from, int to, Object data) {
            this.a = from;
            this.b = to;
            this.c = data;
        }
    }
}
