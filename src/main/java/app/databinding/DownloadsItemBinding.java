/*
 * Binds a downloads list item through an abstract data binding that holds the item's constraint
 * layout and an AttachmentDocs view. Unlike the other bindings here, its constructor takes the
 * root first and the binding component last, then passes them to the base class in the base
 * class's own order. inflate and bind produce instances for the downloads item layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class DownloadsItemBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentDocs attachmentDocs;

  @NonNull
  public final ConstraintLayout itemLayout;

  public DownloadsItemBinding(View _root, ConstraintLayout itemLayout,
      AttachmentDocs attachmentDocs, Object _bindingComponent) {
    // Reorders the arguments for the base class: component, then root, then 0 observable-field
    // slots.
    super(_bindingComponent, _root, 0);
    this.attachmentDocs = attachmentDocs;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static DownloadsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component means the library default is used.
    return (DownloadsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_downloads, parent, attachToParent, null);
  }

  public static DownloadsItemBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be the downloads item layout's root for the cast to hold.
    return (DownloadsItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_downloads);
  }
}
