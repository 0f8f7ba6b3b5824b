/*
 * Immutable pair of offsets; the constructor takes the end offset before the start.
 */
package model;

public final class OffsetRange {

    public final long endOffset;
    public final long startOffset;

    public OffsetRange(long endOffset, long startOffset) {

        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }
}
