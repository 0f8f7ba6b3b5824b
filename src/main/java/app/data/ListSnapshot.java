/*
 * An interface over a list snapshot, giving its counts and size and the item at a position.
 */
package app.data;

public interface ListSnapshot {
    int getLeadingCount();

    int getTrailingCount();

    int getSize();

    int getStoredCount();

    Object getItem(int position);
}
