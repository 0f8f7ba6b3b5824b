/*
 * Static factory a wraps size in g5.e_2 and builds a t_2 that shares the static o_2.
 */
package cc;

import qb.o_2;

import u8.t_2;

public abstract class d_2 {
    public static final o_2 a = new o_2(8);

    public static t_2 a(int size, a_2 provider) {
        return new t_2(new g5.e_2(size), provider, a, 12);
    }
}
