package app.biometric;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;

import sharetarget.ui.SelectTargetFragment;
import app.views.MediaAttachmentView;

/**
 * Shared click listener; variant picks both the action and the runtime type that target is cast
 * to, so a mismatched pair throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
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
                shareReceiverActivity.finish();
                return;
            case 2:
                SelectTargetFragment selectTargetFragment = (SelectTargetFragment) this.target;
                int defaultFlag = SelectTargetFragment.DEFAULT_FLAG;
                // A dialog that was never created is a no-op.
                Dialog dialog = selectTargetFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3:
                MediaAttachmentView itemView = (MediaAttachmentView) this.target;
                // Passes the view's attachment and the view itself to its GIF preview callback.
                itemView.gifPreviewClickListener.invoke(itemView.getAttachment(), itemView);
                return;
        }
    }
}
