/*
 * Animation listener base whose repeat callback is a fixed no-op, leaving start and end to
 * subclasses.
 */
package app.views;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
