/*
 * Mutable pair of any value and an int index, with no behaviour.
 */
package app.views;

public final class PendingValue {
    public Object value;
    public int index;
}
