/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/** The list that a band selection would be drawn over. */
public final class DefaultBandHost<K> {
    final RecyclerView mRecyclerView;

    public DefaultBandHost(RecyclerView recyclerView, int bandOverlayId, ItemKeyProvider<K> keyProvider,
            SelectionPredicate<K> selectionPredicate) {
        mRecyclerView = recyclerView;
    }
}
