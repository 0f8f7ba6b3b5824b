/*
 * Stores both constructor arguments in a and b, starts c as an empty HashMap, and keeps u_2.f's
 * result for "DelayedWorkTracker" in d.
 */
package ca;

import aa.u_2;

import g7.d_2;

import java.util.HashMap;

public final class a_2 {
    public static final String d = u_2.f("DelayedWorkTracker");

    public final b_2 a;

    public final d_2 b;
    public final HashMap c;

    public a_2(b_2 workScheduler, d_2 runner) {
        this.a = workScheduler;
        this.b = runner;
        this.c = new HashMap();
    }
}
