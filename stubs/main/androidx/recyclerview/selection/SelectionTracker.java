/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import android.content.Context;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps the selection of a RecyclerView's items and tells observers about changes. */
public abstract class SelectionTracker<K> {

    public abstract Selection<K> getSelection();

    public abstract boolean hasSelection();

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract boolean clearSelection();

    public abstract void addObserver(SelectionObserver<K> observer);

    /** Told about every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    /**
     * The settings that the channel list reads when it wires the tracker up itself; defaults: single
     * selection, finger for gestures, mouse as pointer.
     */
    public static final class Builder<K> {
        public final RecyclerView mRecyclerView;
        public final RecyclerView.Adapter<?> mAdapter;
        public final Context mContext;
        public final String mSelectionId = "selection";
        public final StorageStrategy<K> mStorage;
        public SelectionPredicate<K> mSelectionPredicate = SelectionPredicate.singleAnything();
        public OperationMonitor mMonitor = new OperationMonitor();
        public final ItemKeyProvider<K> mKeyProvider;
        public final ItemDetailsLookup<K> mDetailsLookup;
        public FocusDelegate<K> mFocusDelegate = new FocusDelegate<>();
        public OnItemActivatedListener<K> mOnItemActivatedListener;
        public OnDragInitiatedListener mOnDragInitiatedListener;
        public OnContextClickListener mOnContextClickListener;
        public BandPredicate mBandPredicate;
        public int mBandOverlayId;
        public int[] mGestureToolTypes = {MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN};
        public int[] mPointerToolTypes = {MotionEvent.TOOL_TYPE_MOUSE};

        public Builder(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            mRecyclerView = recyclerView;
            mContext = recyclerView.getContext();
            mAdapter = recyclerView.getAdapter();
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }
    }
}
