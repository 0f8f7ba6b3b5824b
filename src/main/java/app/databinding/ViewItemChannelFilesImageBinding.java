package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract binding for a channel file image row whose content is drawn by a Compose view inside a
 * constraint layout.
 */
public abstract class ViewItemChannelFilesImageBinding extends ViewDataBinding {

  public final ComposeView composeView;

  public final ConstraintLayout rootLayout;

  public ViewItemChannelFilesImageBinding(Object obj, View view, ConstraintLayout constraintLayout, ComposeView composeView) {
    super(0, view, obj);
    this.rootLayout = constraintLayout;
    this.composeView = composeView;
  }

  public static ViewItemChannelFilesImageBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The root must come from this layout or the cast fails.
    return (ViewItemChannelFilesImageBinding) ViewDataBinding.G0(R.layout.view_item_channel_files_image, view, null);
  }

  public static ViewItemChannelFilesImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (ViewItemChannelFilesImageBinding) ViewDataBinding.inflate(layoutInflater, R.layout.view_item_channel_files_image, viewGroup, attachToParent, null);
  }
}
