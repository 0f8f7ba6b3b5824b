/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/** A mouse drag that starts on an item is offered to the drag listener. */
public final class PointerDragEventInterceptor implements RecyclerView.OnItemTouchListener {
    private final ItemDetailsLookup<?> mDetailsLookup;
    private final OnDragInitiatedListener mOnDragInitiatedListener;

    public PointerDragEventInterceptor(ItemDetailsLookup<?> detailsLookup,
            OnDragInitiatedListener onDragInitiatedListener, BandSelectionHelper<?> bandHelper) {
        mDetailsLookup = detailsLookup;
        mOnDragInitiatedListener = onDragInitiatedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && e.isButtonPressed(MotionEvent.BUTTON_PRIMARY)
                && mDetailsLookup.getItemDetails(e) != null && mOnDragInitiatedListener.onDragInitiated(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
