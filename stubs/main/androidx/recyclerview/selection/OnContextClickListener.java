/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Told of a right click. */
public interface OnContextClickListener {
    boolean onContextClick(MotionEvent e);
}
