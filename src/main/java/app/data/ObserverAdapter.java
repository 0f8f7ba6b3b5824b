package app.data;

import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;

/**
 * One observer type serves several targets, and kind selects the target's type. Kind 3 ignores
 * changes and moves.
 * The shrunk build had merged library observers in here as further kinds; each stands in its own
 * library, which registers it itself: kind 0 PagingDataAdapter's first-insert observer, kind 1
 * recyclerview-selection's DefaultSelectionTracker.AdapterObserver, kind 2 FragmentStateAdapter's
 * FragmentMaxLifecycleEnforcer (app.pager.MaxLifecycleUpdater), kind 4 ViewPager2's
 * DataSetChangeObserver.
 */
public final class ObserverAdapter extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 3:
                ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
                return;
            case 5:
                ((DataSetObserver) this.target).onChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                ((DataSetObserver) target).onChanged();
                return;
            default:
                // Kind 3 falls through to notifyDefault, which does nothing for it.
                notifyDefault();
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.kind) {
            case 3:
                ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
                return;
            // The default branch here also covers kind 5.
            default:
                ((DataSetObserver) this.target).onChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (this.kind) {
            case 3:
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.kind) {
            case 3:
                ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
                return;
            case 5:
                ((DataSetObserver) this.target).onChanged();
                return;
            default:
                return;
        }
    }

    public final void notifyDefault() {
        switch (this.kind) {
            case 3:
            default:
                return;
            case 5:
                ((DataSetObserver) this.target).onChanged();
                return;
        }
    }

    public ObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ObserverAdapter(DataSetObserver adapterDataSetObserver) {
        this.kind = 5;
        this.target = adapterDataSetObserver;
    }
}
