/*
 * Pairs a bottom sheet's behavior, held as the back listener, with its child view and a callback
 * registrar picked by SDK level.
 */
package app.backgesture2;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackSheetController {
    public final BackCallbackRegistrar callbackRegistrar;
    public final BackAnimationListener behaviorListener;
    public final View continuousDrag;

    public BackSheetController(BottomSheetBehavior behavior, FrameLayout child) {
        BackCallbackRegistrar callbackRegistrarApi34;
        // API 34 and up get the animation-aware registrar, 33 the basic one, and earlier levels
        // null, since OnBackInvokedDispatcher exists only from 33; users of callbackRegistrar must
        // handle null.
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            callbackRegistrarApi34 = new BackCallbackRegistrarApi34();
        } else {
            if (i >= 33) {
                callbackRegistrarApi34 = new BackCallbackRegistrar();
            } else {
                callbackRegistrarApi34 = null;
            }
        }
        this.callbackRegistrar = callbackRegistrarApi34;
        behaviorListener = behavior;
        continuousDrag = child;
    }
}
