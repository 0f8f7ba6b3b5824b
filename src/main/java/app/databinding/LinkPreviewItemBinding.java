package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.LinkPreviewView;

/**
 * Wraps one custom link preview view with no observed variables.
 */
public abstract class LinkPreviewItemBinding extends s5.j_2 {
  @NonNull
  public final LinkPreviewView linkPreview;

  public LinkPreviewItemBinding(Object _bindingComponent, View _root,
      LinkPreviewView linkPreview) {
    // Zero observed fields.
    super(0, _root, _bindingComponent);
    this.linkPreview = linkPreview;
  }

  @NonNull
  public static LinkPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast depends on the mapper returning this type for adapter_item_link_preview.
    return (LinkPreviewItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_link_preview, parent, attachToParent, null);
  }

  public static LinkPreviewItemBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Throws ClassCastException if the view was inflated from another layout.
    return (LinkPreviewItemBinding) s5.j_2.G0(R.layout.adapter_item_link_preview, view, null);
  }
}
