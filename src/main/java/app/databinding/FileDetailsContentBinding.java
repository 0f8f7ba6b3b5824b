/*
 * View binding for the file details content, holding direct references to the preview,
 * description, details container, progress bar, image preview, last-modified text and sender
 * header. bind looks each required child up by id in a fixed order and builds the holder only when
 * every lookup succeeds. The first missing view ends the chain and its id is named in the
 * exception. inflate adds the layout into a required parent and binds against that parent, which
 * becomes the root.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;


public final class FileDetailsContentBinding implements ViewBinding {

  public final View rootView;

  public final AttachmentPreviewBinding2 filePreview;

  public final TextView description;

  public final TextView descriptionText;

  public final LinearLayout detailsContainer;

  public final ProgressBar progressBar;

  public final ImageView previewImage;

  public final TextView lastModified;

  public final TimelineHeaderView senderDetails;

  public FileDetailsContentBinding(View view, AttachmentPreviewBinding2 filePreview, TextView description, TextView descriptionText, LinearLayout linearLayout, ProgressBar progressBar, ImageView imageView, TextView lastModified, TimelineHeaderView timelineHeaderView) {
    this.rootView = view;
    this.filePreview = filePreview;
    this.description = description;
    this.descriptionText = descriptionText;
    this.detailsContainer = linearLayout;
    this.progressBar = progressBar;
    this.previewImage = imageView;
    this.lastModified = lastModified;
    this.senderDetails = timelineHeaderView;
  }

  /**
   * id is reassigned before each lookup so that, when one returns null, the exception below names
   * exactly that view.
   */
  public static FileDetailsContentBinding bind(View view) {
    int id = R.id.fileAttachmentPreview;
    View previewView = ViewBindings.findChildViewById(view, id);
    if (previewView != null) {
      // The preview child is bound as its own nested view binding before the remaining lookups.
      AttachmentPreviewBinding2 attachmentPreview = AttachmentPreviewBinding2.bind(previewView);
      id = R.id.fileDescription;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionView != null) {
        id = R.id.fileDescriptionText;
        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionTextView != null) {
          id = R.id.fileDetailsContentContainer;
          LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
          if (linearLayout != null) {
            id = R.id.fileDetailsProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
              id = R.id.fileImagePreview;
              ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
              if (imageView != null) {
                id = R.id.fileLastModified;
                TextView lastModifiedView = (TextView) ViewBindings.findChildViewById(view, id);
                if (lastModifiedView != null) {
                  id = R.id.fileLastModifiedText;
                  TextView lastModifiedTextView = (TextView) ViewBindings.findChildViewById(view, id);
                  if (lastModifiedTextView != null) {
                    id = R.id.senderDetails;
                    TimelineHeaderView timelineHeaderView = (TimelineHeaderView) ViewBindings.findChildViewById(view, id);
                    if (timelineHeaderView != null) {
                      return new FileDetailsContentBinding(view, attachmentPreview, descriptionView, descriptionTextView, linearLayout, progressBar, imageView, lastModifiedView, timelineHeaderView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if fileDescriptionText is missing, id still holds that id and the message ends with
    // its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public static FileDetailsContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    if (viewGroup != null) {
      // With a non-null parent and no attach flag, LayoutInflater adds the inflated views to
      // viewGroup, so bind searches inside the parent.
      layoutInflater.inflate(R.layout.activity_file_details_view_content, viewGroup);
      return bind(viewGroup);
    }
    // A null parent throws here, because the layout is always inflated into it.
    throw new NullPointerException("parent");
  }

  @Override
  public final View getRoot() {
    // The root is the view given to bind, which for inflate is the parent, not a view from the
    // layout.
    return this.rootView;
  }
}
