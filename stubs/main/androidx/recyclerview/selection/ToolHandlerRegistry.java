/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.util.SparseArray;
import android.view.MotionEvent;

/** Handlers by the tool type (finger, mouse, ...) of an event's first pointer. */
public final class ToolHandlerRegistry<T> {
    private final SparseArray<T> mHandlers = new SparseArray<>();

    public void set(int toolType, T handler) {
        mHandlers.put(toolType, handler);
    }

    T get(MotionEvent e) {
        return mHandlers.get(e.getToolType(0));
    }
}
