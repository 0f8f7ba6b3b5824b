package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Constructor arguments come in a different order here: the root first, the component last.
 */
public abstract class DownloadsItemBinding extends s5.j_2 {
  @NonNull
  public final AttachmentDocs attachmentDocs;

  @NonNull
  public final ConstraintLayout itemLayout;

  public DownloadsItemBinding(View _root, ConstraintLayout itemLayout,
      AttachmentDocs attachmentDocs, Object _bindingComponent) {
    // Zero observed fields, so change notifications never affect this binding.
    super(0, _root, _bindingComponent);
    this.attachmentDocs = attachmentDocs;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static DownloadsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates adapter_item_downloads; the cast assumes the mapper builds this binding type for
    // it.
    return (DownloadsItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_downloads, parent, attachToParent, null);
  }

  public static DownloadsItemBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Fails if the view did not come from adapter_item_downloads.
    return (DownloadsItemBinding) s5.j_2.G0(R.layout.adapter_item_downloads, view, null);
  }
}
