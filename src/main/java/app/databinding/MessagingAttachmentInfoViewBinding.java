/*
 * View-binding holder for a message attachment row: name and file-info text, a progress bar, and
 * download, download-failed and view buttons, with a flexbox among them. inflate creates the row
 * and delegates to bind, which checks that every required child exists before building the object.
 * If one is absent, it throws a NullPointerException naming the first view not found.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;


public final class MessagingAttachmentInfoViewBinding implements ViewBinding {
    public final ImageButton downloadAttachmentButton;
    public final FlexboxLayout downloadControl;
    public final ImageButton downloadFailedButton;
    public final ProgressBar downloadProgress;
    public final MaterialTextView fileInfoView;
    public final MaterialTextView nameView;
    public final ConstraintLayout rootView;
    public final ImageButton viewAttachmentButton;

    /**
     * rootView is the row itself and is what getRoot returns. The other seven are its children,
     * passed in the order bind finds them.
     */
    public MessagingAttachmentInfoViewBinding(ConstraintLayout constraintLayout, ImageButton imageButton, FlexboxLayout flexboxLayout, ImageButton imageButton2, ProgressBar progressBar, MaterialTextView materialTextView, MaterialTextView materialTextView2, ImageButton imageButton3) {
        this.rootView = constraintLayout;
        this.downloadAttachmentButton = imageButton;
        this.downloadControl = flexboxLayout;
        this.downloadFailedButton = imageButton2;
        this.downloadProgress = progressBar;
        this.fileInfoView = materialTextView;
        this.nameView = materialTextView2;
        this.viewAttachmentButton = imageButton3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with attach set to false and then adding by hand keeps the bound view the row
     * rather than viewGroup. A true attachToParent requires a non-null viewGroup.
     */
    public static MessagingAttachmentInfoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.messaging_attachment_info_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven children one by one, and each success descends one level. Each failure
     * stores the id being searched for in missingId and falls through to the throw. Example: if
     * downloadAttachmentButton and downloadControl exist but downloadFailedButton does not,
     * missingId becomes downloadFailedButton's id and the message names that resource.
     */
    public static MessagingAttachmentInfoViewBinding bind(View view) {
        // Starts as the first id looked up, so if downloadAttachmentButton is absent no branch
        // reassigns it and the exception names that view.
        int missingId = R.id.downloadAttachmentButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
        if (imageButton != null) {
            int downloadControlId = R.id.downloadControl;
            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, downloadControlId);
            if (flexboxLayout != null) {
                int downloadFailedButtonId = R.id.downloadFailedButton;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, downloadFailedButtonId);
                if (imageButton2 != null) {
                    int downloadProgressId = R.id.downloadProgress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, downloadProgressId);
                    if (progressBar != null) {
                        int fileInfoViewId = R.id.fileInfoView;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, fileInfoViewId);
                        if (materialTextView != null) {
                            int nameViewId = R.id.nameView;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, nameViewId);
                            if (materialTextView2 != null) {
                                int viewAttachmentButtonId = R.id.viewAttachmentButton;
                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, viewAttachmentButtonId);
                                if (imageButton3 != null) {
                                    // Reached only when all seven lookups succeeded. The cast
                                    // requires the root to be a ConstraintLayout, otherwise a
                                    // ClassCastException is thrown.
                                    return new MessagingAttachmentInfoViewBinding((ConstraintLayout) view, imageButton, flexboxLayout, imageButton2, progressBar, materialTextView, materialTextView2, imageButton3);
                                }
                                missingId = viewAttachmentButtonId;
                            } else {
                                missingId = nameViewId;
                            }
                        } else {
                            missingId = fileInfoViewId;
                        }
                    } else {
                        missingId = downloadProgressId;
                    }
                } else {
                    missingId = downloadFailedButtonId;
                }
            } else {
                missingId = downloadControlId;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
