/*
 * Contract with one no-argument method, d, returning an Object.
 */
package cc;

public interface a_2 {
    Object d();
}
