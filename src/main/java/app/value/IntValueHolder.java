/*
 * An immutable ValueHolder around a single int fixed at construction.
 */
package app.value;

public final class IntValueHolder implements ValueHolder {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
