/*
 * View-binding holder for an attachment message: an image plus an AttachmentInfoView inside a
 * ConstraintLayout root. inflate creates the view detached, optionally adds it to the parent, and
 * passes it to bind. bind finds the two children by id in a fixed order and throws with the name
 * of the first one absent. getView returns the root to ViewProvider users.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentInfoView;

import view.ViewProvider;

public final class MessagingAttachmentMessageViewBinding implements ViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentImage;

  @NonNull
  public final AttachmentInfoView attachmentInfo;

  public MessagingAttachmentMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentImage, @NonNull AttachmentInfoView attachmentInfo) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentInfo = attachmentInfo;
  }

  @Override
  @NonNull
  public final View getView() {
    return rootView;
  }

  @NonNull
  public static MessagingAttachmentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at this layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.messaging_attachment_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingAttachmentMessageViewBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error can name it.
    int id;
    missingId: {
      id = R.id.attachmentImage;
      // findChildViewById searches the root's descendants; null means the layout has no view with
      // that id.
      AppCompatImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachmentInfo;
      AttachmentInfoView attachmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (attachmentInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException and not
      // the missing-view error.
      return new MessagingAttachmentMessageViewBinding((ConstraintLayout) rootView, attachmentImage,
          attachmentInfo);
    }
    // Example: with attachmentImage found and attachmentInfo absent, id here is
    // R.id.attachmentInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
