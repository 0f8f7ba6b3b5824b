/*
 * Tells the activity's message adapter that a dialog closed when that dialog is cancelled;
 * FragmentDismissListener makes the same call on dismiss.
 */
package app.channel.ui;

import android.content.DialogInterface;

public final class FragmentCancelListener implements DialogInterface.OnCancelListener {
    public final ChannelActivity activity;

    public FragmentCancelListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.getMessageAdapter().onDialogClosed();
    }
}
