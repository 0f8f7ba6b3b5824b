package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Declares no view fields, so callers reach children only through the root view.
 */
public abstract class ItemImageGroupPreviewBinding extends s5.j_2 {

  /**
   * The field count is passed through unchanged, unlike the other bindings that fix it here.
   */
  public ItemImageGroupPreviewBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  public static ItemImageGroupPreviewBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from the image group preview layout, or the cast fails.
    return (ItemImageGroupPreviewBinding) s5.j_2.G0(R.layout.item_image_group_preview, view, null);
  }

  public static ItemImageGroupPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (ItemImageGroupPreviewBinding) s5.j_2.L0(inflater, R.layout.item_image_group_preview, root, attachToRoot, null);
  }
}
