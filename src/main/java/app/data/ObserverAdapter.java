package app.data;

import android.database.DataSetObserver;

import app.list.DataObserverBase;
import app.messages.MarkAsReadClickListener;
import app.pager.MaxLifecycleUpdater;
import app.util.Checks;
import app.widget.AdapterDataSetObserver;

import b9.f_2;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;

import java.util.Iterator;

/**
 * One observer type serves several targets, and kind selects the target's type. Kind 0 is used
 * only for inserts. Kind 3 ignores changes and moves.
 */
public final class ObserverAdapter extends DataObserverBase {
    public final int kind;
    public final Object target;

    @Override // app.list.DataObserverBase
    public final void onChanged() {
        switch (this.kind) {
            case 1:
                ((f_2) this.target).k();
                return;
            case 2:
                ((MaxLifecycleUpdater) this.target).updateFragmentLifecycle(true);
                return;
            case 3:
                ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
                return;
            case 4:
                ((MarkAsReadClickListener) this.target).onDataChanged();
                return;
            case 5:
                ((DataSetObserver) this.target).onChanged();
                return;
            default:
                return;
        }
    }

    @Override // app.list.DataObserverBase
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                // Payload-only selection updates skip the refresh. This stops selection changes
                // from triggering themselves again.
                if (!"Selection-Changed".equals(payload)) {
                    ((f_2) target).k();
                    return;
                }
                return;
            case 2:
                onChanged();
                return;
            case 4:
                ((MarkAsReadClickListener) target).onDataChanged();
                return;
            case 5:
                ((DataSetObserver) target).onChanged();
                return;
            default:
                // Kind 0 and kind 3 fall through to notifyDefault, which does nothing for them.
                notifyDefault();
                return;
        }
    }

    @Override // app.list.DataObserverBase
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.kind) {
            case 0:
                // Kind 0 is a one-shot observer. It unregisters itself after the first insert.
                BaseRecyclerAdapter.onItemsInserted((BaseRecyclerAdapter) this.target);
                ((BaseRecyclerAdapter) this.target).observable.unregisterObserver(this);
                return;
            case 1:
                f_2 selectionTracker = (f_2) this.target;
                // Positions move on insert, move and remove, so the selection is cleared item by
                // item before the set is emptied.
                selectionTracker.Y = null;
                Iterator it = selectionTracker.e.I.iterator();
                while (it.hasNext()) {
                    selectionTracker.i(it.next(), false);
                }
                // Clearing happens after the loop so the iterator is never invalidated mid-walk.
                selectionTracker.e.I.clear();
                return;
            case 2:
                onChanged();
                return;
            case 3:
                ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
                return;
            case 4:
                ((MarkAsReadClickListener) this.target).onDataChanged();
                return;
            // The default branch here also covers kind 5.
            default:
                ((DataSetObserver) this.target).onChanged();
                return;
        }
    }

    @Override // app.list.DataObserverBase
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 1:
                f_2 selectionTracker = (f_2) this.target;
                selectionTracker.Y = null;
                Iterator it = selectionTracker.e.I.iterator();
                while (it.hasNext()) {
                    selectionTracker.i(it.next(), false);
                }
                selectionTracker.e.I.clear();
                return;
            case 2:
                onChanged();
                return;
            case 3:
            default:
                return;
            case 4:
                ((MarkAsReadClickListener) this.target).onDataChanged();
                return;
        }
    }

    @Override // app.list.DataObserverBase
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.kind) {
            case 1:
                f_2 selectionTracker = (f_2) this.target;
                selectionTracker.Y = null;
                Iterator it = selectionTracker.e.I.iterator();
                while (it.hasNext()) {
                    selectionTracker.i(it.next(), false);
                }
                selectionTracker.e.I.clear();
                ((f_2) this.target).k();
                return;
            case 2:
                onChanged();
                return;
            case 3:
                ((RecyclerViewSupportingEmptyState) this.target).updateEmptyState();
                return;
            case 4:
                ((MarkAsReadClickListener) this.target).onDataChanged();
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
            case 2:
                onChanged();
                return;
            case 3:
            default:
                return;
            case 4:
                ((MarkAsReadClickListener) this.target).onDataChanged();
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

    public ObserverAdapter(AdapterDataSetObserver adapterDataSetObserver) {
        this.kind = 5;
        this.target = adapterDataSetObserver;
    }

    public ObserverAdapter(f_2 selectionTracker) {
        this.kind = 1;
        // Rejects a null selection tracker before it is stored.
        Checks.checkArgument(selectionTracker != null);
        this.target = selectionTracker;
    }

    public ObserverAdapter(MaxLifecycleUpdater maxLifecycleUpdater) {
        this.kind = 2;
        this.target = maxLifecycleUpdater;
    }
}
