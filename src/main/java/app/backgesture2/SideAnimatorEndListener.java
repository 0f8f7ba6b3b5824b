/*
 * Resets a SideBackAnimator's view when an animation ends: translation X returns to 0 and
 * applyProgress is replayed at progress 0 with the gravity and edge flag captured at construction,
 * restoring the progress-0 scales and pivots for that edge.
 */
package app.backgesture2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SideAnimatorEndListener extends AnimatorListenerAdapter {
    public final int gravity;
    public final boolean left;
    public final SideBackAnimator owner;

    public SideAnimatorEndListener(SideBackAnimator owner, boolean z, int i) {
        this.owner = owner;
        this.left = z;
        this.gravity = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SideBackAnimator sideBackAnimator = owner;
        sideBackAnimator.view.setTranslationX(0.0f);
        sideBackAnimator.applyProgress(0.0f, this.gravity, this.left);
    }
}
