package app.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Common DAO base: the generated DAOs supply the inserts (insert, insert list: row id, or -1 where the row was
 * not inserted) and the updates (update, update list); upsert and upsert list insert and update what could not be inserted.
 * (The same members stand in com.bumptech.glide.ValueHelpers, where the shrinker merged this base with
 * unrelated helpers; that file is not in the build, so the DAOs extend this class.)
 */
public abstract class BaseDao<T> {

    public abstract void update(T item);

    public abstract void update(ArrayList<T> items);

    public abstract long insert(T item);

    public abstract List<Long> insert(List<T> items);

    /**
     * Returns the item unchanged, whether or not update was called.
     */
    public T upsert(T item) {
        long id = insert(item);
        if (id == -1L) {
            update(item);
        }
        return item;
    }

    public void upsert(List<T> items) {
        try {
            // Results from insert(list) are matched to items by index.
            List<Long> ids = insert(items);
            ArrayList<T> updateList = new ArrayList<>();
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                if (((Number) ids.get(i)).longValue() == -1L) {
                    updateList.add(items.get(i));
                }
            }
            // update(list) gets one batch call, and only when at least one entry was -1.
            if (!updateList.isEmpty()) {
                update(updateList);
            }
        } catch (RuntimeException ex) {
            // The exception is logged and rethrown, so callers still see the failure.
            Timber.e(ex);
            throw ex;
        }
    }
}
