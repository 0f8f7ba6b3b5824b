/*
 * Abstract data-binding base for a file upload list item, with a close button, file name,
 * thumbnail, and a progress bar inside its container. Alongside the view fields it offers two
 * getters for the progress views. bind and inflate let the library build the layout's concrete
 * binding and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class FileUploadItemBinding extends ViewDataBinding {

  public final ImageButton closeButton;

  public final TextView nameText;

  public final ImageView thumbnailImage;

  public final ProgressBar progressBar;

  public final FrameLayout progressContainer;

  public final ConstraintLayout itemLayout;

  public FileUploadItemBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, TextView nameText, ImageView thumbnailImage, ProgressBar progressBar,
      FrameLayout progressContainer, ConstraintLayout itemLayout) {
    // The 0 means this item observes no local fields.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.nameText = nameText;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.itemLayout = itemLayout;
  }

  /** The progress views under the names their readers use (ids fileUploadProgressBar*). */
  public FrameLayout getFileUploadProgressBarContainer() { return progressContainer; }

  /**
   * Returns the same ProgressBar object as the progressBar field, so changes through either reach
   * one view.
   */
  public ProgressBar getFileUploadProgressBar() { return progressBar; }

  public static FileUploadItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (FileUploadItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_file_upload);
  }

  public static FileUploadItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The item layout is added to root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return (FileUploadItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_file_upload, root, attachToRoot, null);
  }
}
