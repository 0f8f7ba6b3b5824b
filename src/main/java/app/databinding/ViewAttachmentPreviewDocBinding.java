/*
 * Holds the views of a document attachment preview: file name and size texts, a container, action,
 * remove, thumbnail and type icons, and a progress bar. inflate builds view_attachment_preview_doc
 * and bind wraps an existing one. Both go through ViewDataBinding with no binding component and no
 * observed fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class ViewAttachmentPreviewDocBinding extends ViewDataBinding {
  public final ImageView actionIcon;

  public final ConstraintLayout container;

  public final TextView fileName;

  public final TextView fileSize;

  public final ProgressBar progressBar;

  public final ImageView removeButton;

  public final ImageView thumbnail;

  public final AppCompatImageView typeIcon;

  /**
   * Arguments run fileName, container, actionIcon, fileSize, removeButton, typeIcon, progressBar,
   * thumbnail, unlike the field order. actionIcon, removeButton and thumbnail are all ImageView,
   * so swapping two of them compiles and wires the wrong view.
   */
  public ViewAttachmentPreviewDocBinding(Object _bindingComponent, View _root,
      TextView fileName, ConstraintLayout container, ImageView actionIcon, TextView fileSize,
      ImageView removeButton, AppCompatImageView typeIcon, ProgressBar progressBar,
      ImageView thumbnail) {
    super(_bindingComponent, _root, 0);
    this.actionIcon = actionIcon;
    this.container = container;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.progressBar = progressBar;
    this.removeButton = removeButton;
    this.thumbnail = thumbnail;
    this.typeIcon = typeIcon;
  }

  public static ViewAttachmentPreviewDocBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast assumes the layout's generated binding extends this class.
    return (ViewAttachmentPreviewDocBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_attachment_preview_doc, root, attachToRoot, null);
  }

  public static ViewAttachmentPreviewDocBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be the root of a view_attachment_preview_doc layout.
    return (ViewAttachmentPreviewDocBinding) ViewDataBinding.bind(null, view, R.layout.view_attachment_preview_doc);
  }
}
