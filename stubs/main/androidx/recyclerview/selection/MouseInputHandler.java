/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Mouse input: a click adds or removes items while any is selected, else opens the item. */
public final class MouseInputHandler<K> extends MotionInputHandler<K> {
    private final OnContextClickListener mOnContextClickListener;
    private final OnItemActivatedListener<K> mOnItemActivatedListener;

    public MouseInputHandler(SelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, OnContextClickListener onContextClickListener,
            OnItemActivatedListener<K> onItemActivatedListener, FocusDelegate<K> focusDelegate) {
        super(tracker, detailsLookup);
        mOnContextClickListener = onContextClickListener;
        mOnItemActivatedListener = onItemActivatedListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if ((e.getButtonState() & MotionEvent.BUTTON_SECONDARY) != 0) {
            return mOnContextClickListener.onContextClick(e);
        }
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        if (details == null || details.getSelectionKey() == null) return false;
        if (mTracker.hasSelection()) return toggle(details.getSelectionKey());
        return mOnItemActivatedListener.onItemActivated(details, e);
    }
}
