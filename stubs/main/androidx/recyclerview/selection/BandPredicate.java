/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/** Where a band (mouse rectangle) selection may start; the channel list sets none. */
public abstract class BandPredicate {
}
