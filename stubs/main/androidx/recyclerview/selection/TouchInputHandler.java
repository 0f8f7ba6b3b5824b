/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Finger input: a long press selects the item, a tap adds or removes items while any is selected. */
public final class TouchInputHandler<K> extends MotionInputHandler<K> {
    private final SelectionPredicate<K> mSelectionPredicate;
    private final Runnable mGestureStarter;
    private final OnItemActivatedListener<K> mOnItemActivatedListener;
    private final Runnable mHapticPerformer;
    private final Runnable mLongPressCallback;

    public TouchInputHandler(SelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> selectionPredicate,
            Runnable gestureStarter, OnDragInitiatedListener onDragInitiatedListener,
            OnItemActivatedListener<K> onItemActivatedListener, FocusDelegate<K> focusDelegate,
            Runnable hapticPerformer, Runnable longPressCallback) {
        super(tracker, detailsLookup);
        mSelectionPredicate = selectionPredicate;
        mGestureStarter = gestureStarter;
        mOnItemActivatedListener = onItemActivatedListener;
        mHapticPerformer = hapticPerformer;
        mLongPressCallback = longPressCallback;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        if (details == null || details.getSelectionKey() == null) return false;
        if (mTracker.hasSelection()) return toggle(details.getSelectionKey());
        return mOnItemActivatedListener.onItemActivated(details, e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        K key = keyAt(e);
        if (key == null) return;
        if (!mTracker.isSelected(key) && mTracker.select(key) && mSelectionPredicate.canSelectMultiple()) {
            mGestureStarter.run();
        }
        mHapticPerformer.run();
        mLongPressCallback.run();
    }
}
