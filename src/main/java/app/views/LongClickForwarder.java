/*
 * Long-click listener that replays the event on a target view and returns whether the target
 * handled it.
 */
package app.views;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {
    public final View target;

    public LongClickForwarder(View eventWriters) {
        this.target = eventWriters;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.target.performLongClick();
    }
}
