/*
 * Holds volatile flag a, initially false; a() throws IllegalStateException once it is true.
 */
package cc;

public final class e_2 {

    public volatile boolean a = false;

    public final void a() {
        if (a) {
            throw new IllegalStateException("Already released");
        }
    }
}
