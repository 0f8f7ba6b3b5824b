/*
 * Immutable offset and length pair, which ItemGroup holds as its range.
 */
package model;

public final class ValueBounds {

    public final long length;
    public final long offset;

    public ValueBounds(long offset, long length) {

        this.offset = offset;
        this.length = length;
    }
}
