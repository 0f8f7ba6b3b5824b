/*
 * Runnable that hides or shows a syncer's loading dialog and stops or spins its loading view. Mode
 * 0 hides and stops, and any other value shows and spins. Each part is skipped when its field is
 * null.
 */
package app.views;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public final class LoadingIndicatorRunnable implements Runnable {
    public final int mode;
    public final ContactsSyncer syncer;

    public LoadingIndicatorRunnable(ContactsSyncer contactsSyncer, int i) {
        this.mode = i;
        this.syncer = contactsSyncer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                i.j0_2 loadingDialog = this.syncer.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                View view = this.syncer.loadingView;
                if (view != null) {
                    // Clearing the animation stops the endless rotation that the other mode
                    // starts.
                    view.clearAnimation();
                }
                return;
            default:
                Dialog dialog = this.syncer.loadingDialog;
                if (dialog != null) {
                    dialog.show();
                }
                View view2 = this.syncer.loadingView;
                if (view2 != null) {
                    // endless full turn around the view's center
                    Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    rotateAnimation.setDuration(1000L);
                    // One turn takes 1000 ms, and -1 is INFINITE repeat.
                    rotateAnimation.setRepeatCount(-1);
                    view2.startAnimation(rotateAnimation);
                    return;
                }
                return;
        }
    }
}
