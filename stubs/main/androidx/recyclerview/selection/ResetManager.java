/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Resets the registered handlers when a touch stream is cancelled or the selection becomes empty. */
public final class ResetManager<K> {
    private final List<Resettable> mResetHandlers = new ArrayList<>();
    private boolean mResetting;
    private int mSelected;

    public final SelectionTracker.SelectionObserver<K> mSelectionObserver = new SelectionTracker.SelectionObserver<K>() {
        @Override
        public void onItemStateChanged(K key, boolean selected) {
            mSelected += selected ? 1 : -1;
        }

        @Override
        public void onSelectionChanged() {
            if (mSelected <= 0) resetAll();
        }
    };

    public final RecyclerView.OnItemTouchListener mInputListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) resetAll();
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public void addResetHandler(Resettable handler) {
        mResetHandlers.add(handler);
    }

    void resetAll() {
        if (mResetting) return;
        mResetting = true;
        for (Resettable handler : mResetHandlers) {
            if (handler.isResetRequired()) handler.reset();
        }
        mResetting = false;
    }
}
