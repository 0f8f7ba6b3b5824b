/*
 * Wraps one offset range, which ItemGroup holds as its source.
 */
package model;

public final class SourceWrapper {
    public final OffsetRange source;

    public SourceWrapper(OffsetRange offsetRange) {

        source = offsetRange;
    }
}
