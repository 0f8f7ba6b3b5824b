/*
 * A DiffCallbackBase that compares the items of two ListSnapshot values by position and delegates
 * the actual item comparison to another DiffCallbackBase. The list sizes come from the constructor
 * rather than from the snapshots, so the caller decides how many positions take part in the diff.
 */
package app.data;

import app.list.DiffCallbackBase;

public final class SnapshotDiffCallback extends DiffCallbackBase {
    public final DiffCallbackBase itemCallback;
    public final int newSize;
    public final ListSnapshot newSnapshot;
    public final int oldSize;
    public final ListSnapshot oldSnapshot;

    public SnapshotDiffCallback(ListSnapshot oldSnapshot, ListSnapshot newSnapshot, DiffCallbackBase itemCallback, int oldSize, int newSize) {
        this.oldSnapshot = oldSnapshot;
        this.newSnapshot = newSnapshot;
        this.itemCallback = itemCallback;
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    @Override // app.list.DiffCallbackBase
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldSnapshot.getItem(oldPosition);
        Object newItem = this.newSnapshot.getItem(newPosition);
        // Reference equality short-circuits, so two null items, or one object present in both
        // snapshots, count as the same without calling itemCallback.
        if (oldItem == newItem) {
            return true;
        }
        return this.itemCallback.sameItems(oldItem, newItem);
    }

    @Override // app.list.DiffCallbackBase
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldSnapshot.getItem(oldPosition);
        Object newItem = this.newSnapshot.getItem(newPosition);
        if (oldItem == newItem) {
            return true;
        }
        return this.itemCallback.sameContents(oldItem, newItem);
    }

    @Override // app.list.DiffCallbackBase
    public final Object getChangePayload(int oldPosition, int newPosition) {
        // The payload is TRUE only when both positions hold the very same object, otherwise null;
        // for example, two distinct but equal items give null.
        return this.oldSnapshot.getItem(oldPosition) == this.newSnapshot.getItem(newPosition) ? Boolean.TRUE : null;
    }

    @Override // app.list.DiffCallbackBase
    public final int getNewListSize() {
        return this.newSize;
    }

    @Override // app.list.DiffCallbackBase
    public final int getOldListSize() {
        return this.oldSize;
    }
}
