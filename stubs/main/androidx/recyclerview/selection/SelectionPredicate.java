/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/** Which keys may change state and whether more than one may be selected. */
public abstract class SelectionPredicate<K> {

    public abstract boolean canSetStateForKey(K key, boolean nextState);

    public abstract boolean canSelectMultiple();

    /** The library's default: any key, one at a time. */
    static <K> SelectionPredicate<K> singleAnything() {
        return new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return false;
            }
        };
    }
}
