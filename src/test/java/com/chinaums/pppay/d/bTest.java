/*
 * Two tests of b: each registers a_2 values as the starting state and as ends of links on input,
 * feeds a_2.a_3 values through input.a, then checks machine.a() and the moves record() collected.
 * JUnit builds fresh fields per test, so moves starts empty.
 */
package com.chinaums.pppay.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class bTest {

    private final a_2 idle = new a_2(1);
    private final a_2 paying = new a_2(2);
    private final a_2 paid = new a_2(3);
    private final b machine = new b();
    private final c input = new c();
    private final List<a_2.a_3> moves = new ArrayList<>();

    /**
     * Each object the callback gets is cast to a_2.a_3 and kept in order for the asserts.
     */
    private void record() {
        machine.a.a(new c.a_2() {
            @Override
            public void a(Object data) {
                moves.add((a_2.a_3) data);
            }
        });
    }

    @Test
    public void linkMovesOnlyFromItsSourceStateAndOnce() {
        machine.a(idle);
        machine.a(paying); // the initial state is set once
        machine.a(input, idle, paying);
        machine.a(input, idle, paying); // the same link is not registered twice
        record();

        a_2.a_3 start = new a_2.a_3(0, 0, "start");
        input.a(start);
        assertSame(paying, machine.a());
        assertEquals(1, moves.size());
        // The test expects the recorded move to carry the source id 1, the target id 2 and the
        // very input object.
        assertEquals(1, moves.get(0).a);
        assertEquals(2, moves.get(0).b);
        assertSame(start, moves.get(0).c);

        input.a(start); // now in "paying": the idle -> paying link does not fire
        assertEquals(1, moves.size());
    }

    @Test
    public void linksMatchStatesByTheirIds() {
        machine.a(new a_2(2)); // an equal-valued state counts as "paying"
        machine.a(input, paying, paid);
        record();

        input.a(new a_2.a_3(0, 0, null));
        assertSame(paid, machine.a());
        assertEquals(1, moves.size());
    }
}
