/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/** The key type of a selection; the stand-in keeps no saved state. */
public class StorageStrategy<K> {
    final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
