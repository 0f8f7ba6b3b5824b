/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Told when a mouse drags a selected item. */
public interface OnDragInitiatedListener {
    boolean onDragInitiated(MotionEvent e);
}
