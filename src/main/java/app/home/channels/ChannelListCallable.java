/*
 * Runs one of two view-model tasks chosen by kind when called: kind 0 clears the sync markers in
 * shared preferences and then every database table, and any other value posts TRUE to
 * stateLiveData. Both return Unit.
 */
package app.home.channels;

import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ChannelListCallable implements Callable {
    public final int kind;
    public final ChannelListViewModel viewModel;

    public ChannelListCallable(ChannelListViewModel channelListViewModel, int i) {
        this.kind = i;
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ChannelListViewModel channelListViewModel = this.viewModel;
        // Only exactly 0 selects the reset; 1, -1 or any other value posts the flag.
        switch (i) {
            case 0:
                channelListViewModel.sharedPrefsStorage.clearSyncMarkers();
                channelListViewModel.coyoDatabase.clearAllTables();
                return unit;
            default:
                // Posted rather than set directly, which fits calls from a worker thread.
                channelListViewModel.stateLiveData.postValue(Boolean.TRUE);
                return unit;
        }
    }
}
