package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A drawable that crossfades from a start drawable to an end drawable.
 */
public final class CrossfadeDrawable extends Drawable implements Drawable.Callback
{
    public Drawable startDrawable;
    public Drawable endDrawable;

    public long startTime;

    public boolean crossfading;

    public boolean crossfadeEnabled;

    public float duration;

    public int alpha;

    @Override public void draw(Canvas canvas)
    {
        boolean done = false;
        float progress = 0.0f;

        if(crossfading)
        {
            // A zero start time keeps progress at zero, so the start drawable stays fully shown
            // until a start time is set.
            progress = startTime == 0 ? 0.0f :
                       Math.min(1.0f, (float)(SystemClock.uptimeMillis() - startTime) / duration);

            done = progress >= 1.0f;
        }

        if(!crossfading || done)
        {
            // Either not transitioning or finished transitioning.
            if(!done)
            {
                if(startDrawable != null) startDrawable.draw(canvas);
                else endDrawable.draw(canvas);
            }
            else
            {
                // The start drawable is dropped once the fade ends, so later draws and intrinsic
                // sizes use only the end drawable.
                startDrawable.setCallback(null);
                crossfading = false;
                startDrawable = null;
                endDrawable.draw(canvas);
            }
        }
        else
        {
            if(crossfadeEnabled)
            {
                // With alpha 255 and progress 0.4 this gives 102, so the start drawable is drawn
                // at 153 and the end drawable at 102.
                int partialAlpha = (int) (alpha * progress);

                // Draw the start drawable first, always with an alpha which decreases as the transition continues
                if(startDrawable != null)
                {
                    // This subtracts from alpha, so a lowered overall alpha
                    // also fades the start drawable.
                    startDrawable.setAlpha(alpha - partialAlpha);
                    startDrawable.draw(canvas);
                    // Each child gets the shared alpha back, so the fade values do not carry over
                    // into other drawing.
                    startDrawable.setAlpha(alpha);
                }

                // Draw the end drawable with an increasing alpha
                endDrawable.setAlpha(partialAlpha);
                endDrawable.draw(canvas);

                // Restore the alpha so the drawable can be used again
                endDrawable.setAlpha(alpha);
            }
            else
            {
                // With the crossfade turned off, the start drawable stays shown until progress
                // reaches one and then switches straight to the end drawable.
                if(startDrawable != null) startDrawable.draw(canvas);
                else endDrawable.draw(canvas);
            }

            // Keep animating.
            invalidateSelf();
        }
    }

    @Override public void setAlpha(int alpha)
    {
        this.alpha = alpha;
    }

    public int getAlpha()
    {
        return alpha;
    }

    @Override public void setColorFilter(ColorFilter colorFilter)
    {
    }

    @Override public int getOpacity()
    {
        return PixelFormat.TRANSPARENT;
    }

    @Override public int getIntrinsicWidth()
    {
        // While a fade is running, the size is taken from the end drawable so the layout does not
        // change when the fade finishes.
        return crossfading || startDrawable == null ? endDrawable.getIntrinsicWidth() : startDrawable.getIntrinsicWidth();
    }

    @Override public int getIntrinsicHeight()
    {
        return crossfading || startDrawable == null ? endDrawable.getIntrinsicHeight() : startDrawable.getIntrinsicHeight();
    }

    @Override public void invalidateDrawable(Drawable who)
    {
        invalidateSelf();
    }

    @Override public void scheduleDrawable(Drawable who, Runnable what, long when)
    {
        scheduleSelf(what, when);
    }

    @Override public void unscheduleDrawable(Drawable who, Runnable what)
    {
        unscheduleSelf(what);
    }

    /**
     * Set a bounds rectangle which describes a boundary for the {@link Drawable#getBounds() bounds} of the
     * {@link #startDrawable start} and {@link #endDrawable end} drawables.
     *
     * @param  bounds The bounds to use.
     */
    @Override public void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);

        // Either child may be null, so each one is checked on its own before it is given the
        // bounds.
        if(startDrawable != null) startDrawable.setBounds(bounds);
        if(endDrawable   != null) endDrawable.setBounds(bounds);
    }
}
