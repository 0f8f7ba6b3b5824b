/*
 * Binds a link preview list item through an abstract data binding whose single LinkPreviewView is
 * kept in a final field. inflate creates the item layout and bind wraps an existing root, each
 * casting the library's result to this type.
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

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.LinkPreviewView;

public abstract class LinkPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final LinkPreviewView linkPreview;

  public LinkPreviewItemBinding(Object _bindingComponent, View _root,
      LinkPreviewView linkPreview) {
    // Declares no observable-field slots.
    super(_bindingComponent, _root, 0);
    this.linkPreview = linkPreview;
  }

  @NonNull
  public static LinkPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToParent decides whether the inflated root is added to parent; a null component means
    // the library default.
    return (LinkPreviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_link_preview, parent, attachToParent, null);
  }

  public static LinkPreviewItemBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be this layout's root for the cast to hold.
    return (LinkPreviewItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_link_preview);
  }
}
