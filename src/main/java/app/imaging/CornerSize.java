/*
 * Computes a corner size from the given bounds rectangle.
 */
package app.imaging;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF rectF);
}
