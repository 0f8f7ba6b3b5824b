/*
 * RxJava Action whose type 0 only reads ChannelActivity.pagedListUIStateProperties and then
 * discards the value; every other type does nothing.
 */
package app.channel.ui;

import kotlin.reflect.KProperty;

import io.reactivex.functions.Action;

public final class DeferredRunnable implements Action {
    public final int type;

    public DeferredRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        // No value is kept or returned, so type 0 matters only for the effect of the read.
        switch (type) {
            case 0:
                {
                    // Reading the delegated properties forces ChannelActivity to be initialized.
                    KProperty[] properties = ChannelActivity.pagedListUIStateProperties;
                    return;
                }
            default:
                return;
        }
    }
}
