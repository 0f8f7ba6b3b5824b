/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/** Focus handling for selected items; the channel list sets none, so this holds nothing. */
public class FocusDelegate<K> {
}
