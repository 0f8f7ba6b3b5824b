/*
 * Handles clicks for ChannelSingleDetailsActivity through a single listener class. Action 0 closes
 * the activity, and any other action opens the leave-or-archive dialog with false.
 */
package ui.channeldetails;

import android.view.View;

import ar.x_2;

import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity;

public final class ChannelDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final ChannelSingleDetailsActivity activity;

    /**
     * The action is fixed at construction, so views that need different behaviour need separate
     * instances.
     */
    public ChannelDetailsClickListener(ChannelSingleDetailsActivity channelSingleDetailsActivity, int i) {
        this.action = i;
        this.activity = channelSingleDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChannelSingleDetailsActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    // Reads the activity's static property table before acting.
                    x_2[] properties = ChannelSingleDetailsActivity.delegatedProperties;
                    activity.finish();
                    return;
                }
            default:
                {
                    x_2[] properties = ChannelSingleDetailsActivity.delegatedProperties;
                    // Every non-zero action, for example 1 or 5, reaches this call with the same
                    // false argument.
                    activity.showLeaveOrArchiveDialog(false);
                    return;
                }
        }
    }
}
