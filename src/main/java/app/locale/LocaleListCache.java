package app.locale;

import android.os.LocaleList;

import client.connect.RoomSqlFactory;

import java.util.ArrayList;

public final class LocaleListCache {

    public final RoomSqlFactory lock = new RoomSqlFactory(0);
    public LocaleSet cachedList;
    public LocaleList lastLocales;

    /**
     * Returns the [LocaleSet] for the current default LocaleList, rebuilding it
     * only when that list is not the one cached last.
     */
    public final LocaleSet getLocales() {
        // This is read before taking the lock, so two callers may see different defaults.
        // Whichever locks last leaves its list cached.
        LocaleList locales = LocaleList.getDefault();

        LocaleSet cached;
        synchronized (lock) {
            cached = this.cachedList;
            // This compares by identity, so a new LocaleList object holding the same locales still
            // rebuilds the set.
            if (cached == null || locales != lastLocales) {
                /* Map platform Locales to LocaleEntry objects and update the cache. */
                int size = locales.size();
                ArrayList entries = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    entries.add(new LocaleEntry(locales.get(i)));
                }

                LocaleSet newSet = new LocaleSet(entries);

                lastLocales = locales;
                cachedList = newSet;

                return newSet;
            }
        }

        return cached;
    }
}
