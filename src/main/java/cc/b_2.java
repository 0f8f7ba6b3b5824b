/*
 * Contract with one no-argument method, e, returning this package's e_2.
 */
package cc;

public interface b_2 {
    e_2 e();
}
