/*
 * Tells the activity's message adapter that a dialog closed when that dialog is dismissed, the
 * same call FragmentCancelListener makes on cancel.
 */
package app.channel.ui;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final ChannelActivity activity;

    public FragmentDismissListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.getMessageAdapter().onDialogClosed();
    }
}
