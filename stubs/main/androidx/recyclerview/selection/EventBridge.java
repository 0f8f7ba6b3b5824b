/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

/** Glue from the tracker to the adapter. */
public final class EventBridge {
    private EventBridge() {
    }

    /** Rebinds the rows after a selection change, posted so it never runs inside a layout pass. */
    public static final class TrackerToAdapterBridge<K> extends SelectionTracker.SelectionObserver<K> {
        static final String SELECTION_CHANGED = "Selection-Changed";
        private final Consumer<Runnable> mRunner;
        private final RecyclerView.Adapter<?> mAdapter;

        public TrackerToAdapterBridge(Consumer<Runnable> runner, SelectionTracker<K> tracker,
                ItemKeyProvider<K> keyProvider, RecyclerView.Adapter<?> adapter) {
            mRunner = runner;
            mAdapter = adapter;
            tracker.addObserver(this);
        }

        @Override
        public void onSelectionChanged() {
            mRunner.accept(() -> mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), SELECTION_CHANGED));
        }
    }
}
