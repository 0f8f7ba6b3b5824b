/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** The tracker: a selection set under a predicate, with observers told of each change. */
public class DefaultSelectionTracker<K> extends SelectionTracker<K> implements Resettable {
    public final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    final Selection<K> mSelection = new Selection<>();
    final ItemKeyProvider<K> mKeyProvider;
    final SelectionPredicate<K> mSelectionPredicate;
    final String mSelectionId;
    final StorageStrategy<K> mStorage;
    private final RecyclerView.AdapterDataObserver mAdapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // the keys are read from bound rows again, so a refreshed list keeps the selection by key
            for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) observer.onSelectionChanged();
        }
    };

    public DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> selectionPredicate, StorageStrategy<K> storage) {
        mSelectionId = selectionId;
        mKeyProvider = keyProvider;
        mSelectionPredicate = selectionPredicate;
        mStorage = storage;
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return mAdapterObserver;
    }

    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    @Override
    public boolean select(K key) {
        if (key == null || mSelection.contains(key) || !mSelectionPredicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!mSelectionPredicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(mSelection.mKeys)) change(other, false);
        }
        change(key, true);
        notifyChanged();
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (!mSelection.contains(key)) return false;
        change(key, false);
        notifyChanged();
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (mSelection.isEmpty()) return false;
        for (K key : new ArrayList<>(mSelection.mKeys)) change(key, false);
        notifyChanged();
        return true;
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    private void change(K key, boolean selected) {
        if (selected) mSelection.mKeys.add(key); else mSelection.mKeys.remove(key);
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) observer.onItemStateChanged(key, selected);
    }

    private void notifyChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) observer.onSelectionChanged();
    }

    @Override
    public boolean isResetRequired() {
        return hasSelection();
    }

    @Override
    public void reset() {
        clearSelection();
    }
}
