/*
 * Runs one of four click actions, chosen by an integer variant fixed at construction: going back
 * from a security activity, finishing a share-receiver activity, dismissing a fragment's dialog,
 * or passing a media view's attachment to that view's stored callback. The stored target is cast
 * to the type its variant expects, so a mismatched pair throws ClassCastException on the first
 * click rather than at construction.
 */
package app.biometric;

import android.app.Dialog;
import android.view.View;

import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;

import sharetarget.ui.SelectTargetFragment;
import app.views.MediaAttachmentView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 makes a click do nothing.
     */
    public final int variant;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SecurityActivity securityActivity = (SecurityActivity) this.target;
                securityActivity.onBackPressed();
                return;
            case 1:
                ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.target;
                int stable = ShareReceiverActivity.$stable;
                shareReceiverActivity.finish();
                return;
            case 2:
                SelectTargetFragment selectTargetFragment = (SelectTargetFragment) this.target;
                int defaultFlag = SelectTargetFragment.DEFAULT_FLAG;
                Dialog dialog = selectTargetFragment.getDialog();
                // When no dialog is returned the click has no effect.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3:
                MediaAttachmentView itemView = (MediaAttachmentView) this.target;
                // Passes the item's own attachment and view to its stored callback.
                itemView.getGifPreviewClickListener().invoke(itemView.getAttachment(), itemView);
                return;
        }
    }
}
