package app.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Common DAO base: the generated DAOs supply the inserts (r, s: row id, or -1 where the row was
 * not inserted) and the updates (G, H); J and K insert and update what could not be inserted.
 * (The same members stand in com.bumptech.glide.d_2, where the shrinker merged this base with
 * unrelated helpers; that file is not in the build, so the DAOs extend this class.)
 */
public abstract class BaseDao<T> {

    public abstract void G(T item);

    public abstract void H(ArrayList<T> items);

    public abstract long r(T item);

    public abstract List<Long> s(List<T> items);

    /**
     * Returns the item unchanged, whether or not G was called.
     */
    public T J(T item) {
        long id = r(item);
        if (id == -1L) {
            G(item);
        }
        return item;
    }

    public void K(List<T> items) {
        try {
            // Results from s are matched to items by index.
            List<Long> ids = s(items);
            ArrayList<T> updateList = new ArrayList<>();
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                if (((Number) ids.get(i)).longValue() == -1L) {
                    updateList.add(items.get(i));
                }
            }
            // H gets one batch call, and only when at least one entry was -1.
            if (!updateList.isEmpty()) {
                H(updateList);
            }
        } catch (RuntimeException ex) {
            // The exception is logged and rethrown, so callers still see the failure.
            Timber.e(ex);
            throw ex;
        }
    }
}
