/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/** State that is dropped when a gesture is cancelled or the selection is cleared. */
public interface Resettable {
    boolean isResetRequired();

    void reset();
}
