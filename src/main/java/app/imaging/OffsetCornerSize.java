/*
 * Adds a fixed offset to another corner size's result and clamps the sum at zero. For example, a
 * base of 8 with an offset of -3 gives 5, and with an offset of -10 gives 0.
 */
package app.imaging;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize base;
    public final float offset;

    /**
     * Example: wrapping OffsetCornerSize(2, absolute 10) with offset 3 stores the absolute 10 as
     * base and 5 as offset.
     */
    public OffsetCornerSize(float offset, CornerSize cornerSize) {
        // Nested offsets are folded into a single offset on the innermost size
        while (cornerSize instanceof OffsetCornerSize) {
            OffsetCornerSize nested = (OffsetCornerSize) cornerSize;
            cornerSize = nested.base;
            offset += nested.offset;
        }
        this.base = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return Math.max(0.0f, this.base.getCornerSize(rectF) + this.offset);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) o;
        // Because nested offsets are folded at construction, two chains with the same innermost
        // base and the same total offset compare equal.
        if (!this.base.equals(offsetCornerSize.base) || this.offset != offsetCornerSize.offset) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.base, Float.valueOf(this.offset)});
    }
}
