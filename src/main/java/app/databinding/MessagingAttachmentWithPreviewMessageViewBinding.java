/*
 * View-binding holder for a message attachment with a preview image, built without the data
 * binding runtime. inflate always inflates detached and adds the root itself when asked. bind then
 * resolves each required child by id and either returns the filled holder or throws, naming the
 * first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentInfoView;
import com.google.android.material.textview.MaterialTextView;

import view.ViewProvider;

public final class MessagingAttachmentWithPreviewMessageViewBinding implements ViewProvider {
  public final ConstraintLayout rootView;
  public final ImageView attachmentImage;
  public final AttachmentInfoView attachmentInfo;
  public final FrameLayout gifPlayButton;
  public final MaterialTextView previewFailedHint;
  public final ProgressBar previewProgress;

  public MessagingAttachmentWithPreviewMessageViewBinding(ConstraintLayout rootView,
      ImageView attachmentImage, AttachmentInfoView attachmentInfo, FrameLayout gifPlayButton,
      MaterialTextView previewFailedHint, ProgressBar previewProgress) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentInfo = attachmentInfo;
    this.gifPlayButton = gifPlayButton;
    this.previewFailedHint = previewFailedHint;
    this.previewProgress = previewProgress;
  }

  @Override
  public final View getView() {
    // Root of the inflated layout, the same ConstraintLayout passed to the constructor.
    return rootView;
  }

  public static MessagingAttachmentWithPreviewMessageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.messaging_attachment_with_preview_message_view, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessagingAttachmentWithPreviewMessageViewBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to one shared error path.
    missingId: {
      // id is set before each lookup so that, on a break, it holds the id that was missing.
      id = R.id.attachmentImage;
      // findChildViewById searches below rootView, not rootView itself.
      ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachmentInfo;
      AttachmentInfoView attachmentInfo = (AttachmentInfoView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentInfo == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root of another class fails here with
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.gifPlayButton;
      FrameLayout gifPlayButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gifPlayButton == null) {
        break missingId;
      }

      id = R.id.previewFailedHint;
      MaterialTextView previewFailedHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (previewFailedHint == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      ProgressBar previewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed.
      return new MessagingAttachmentWithPreviewMessageViewBinding(
          rootView_, attachmentImage, attachmentInfo, gifPlayButton,
          previewFailedHint, previewProgress);
    }
    // getResourceName gives the full package:type/entry name, so a missing gifPlayButton, for
    // example, produces a message ending in id/gifPlayButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
