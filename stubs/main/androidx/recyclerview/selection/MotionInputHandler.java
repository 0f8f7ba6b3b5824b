/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Gestures of one tool type turned into selection changes. */
public abstract class MotionInputHandler<K> extends GestureDetector.SimpleOnGestureListener {
    final SelectionTracker<K> mTracker;
    final ItemDetailsLookup<K> mDetailsLookup;

    MotionInputHandler(SelectionTracker<K> tracker, ItemDetailsLookup<K> detailsLookup) {
        mTracker = tracker;
        mDetailsLookup = detailsLookup;
    }

    /** The key of the item under the event, or null. */
    final K keyAt(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    /** While anything is selected a tap adds or removes the tapped item. */
    final boolean toggle(K key) {
        return mTracker.isSelected(key) ? mTracker.deselect(key) : mTracker.select(key);
    }
}
