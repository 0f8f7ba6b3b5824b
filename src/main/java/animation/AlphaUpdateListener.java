/*
 * Forwards each animation frame's value to the PageSyncTask's updateProgress, together with the
 * fixed fraction given at construction.
 */
package animation;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final PageSyncTask owner;
    public final float fraction;

    public AlphaUpdateListener(PageSyncTask pageSyncTask,
                               float fraction) {
        owner = pageSyncTask;
        this.fraction = fraction;
    }

    public final void onAnimationUpdate(
            ValueAnimator valueAnimator) {

        // The cast assumes the animator produces Float values, as one built with ofFloat does; any
        // other type throws ClassCastException.
        float val = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        owner.updateProgress(val, fraction);
    }
}
