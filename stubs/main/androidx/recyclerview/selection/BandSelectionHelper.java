/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

/**
 * Mouse band (rectangle) selection; the library builds it only for key providers of scope MAPPED. The
 * channel list's keys are CACHED, so the stand-in keeps no band state.
 */
public final class BandSelectionHelper<K> implements Resettable {

    public BandSelectionHelper(DefaultBandHost<K> host, ViewAutoScroller scroller, ItemKeyProvider<K> keyProvider,
            SelectionTracker<K> tracker, BandPredicate bandPredicate, FocusDelegate<K> focusDelegate,
            OperationMonitor monitor) {
    }

    @Override
    public boolean isResetRequired() {
        return false;
    }

    @Override
    public void reset() {
    }
}
