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
public abstract class BaseDao {

    public abstract void G(Object item);

    public abstract void H(ArrayList items);

    public abstract long r(Object item);

    public abstract List s(List items);

    /**
     * Returns the item unchanged, whether or not G was called.
     */
    public Object J(Object item) {
        long id = r(item);
        if (id == -1L) {
            G(item);
        }
        return item;
    }

    public void K(List items) {
        try {
            // Results from s are matched to items by index.
            List ids = s(items);
            ArrayList updateList = new ArrayList();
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
