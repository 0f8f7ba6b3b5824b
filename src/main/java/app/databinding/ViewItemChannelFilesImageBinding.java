/*
 * Abstract data-binding holder for a channel file image item: a constraint layout root hosting a
 * ComposeView, whose content is drawn by Compose while this holder keeps the view references. bind
 * and inflate delegate to ViewDataBinding with view_item_channel_files_image.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public abstract class ViewItemChannelFilesImageBinding extends ViewDataBinding {

  public final ComposeView composeView;

  public final ConstraintLayout rootLayout;

  public ViewItemChannelFilesImageBinding(Object obj, View view, ConstraintLayout constraintLayout, ComposeView composeView) {
    // Zero local observable fields: nothing is observed here.
    super(obj, view, 0);
    this.rootLayout = constraintLayout;
    this.composeView = composeView;
  }

  public static ViewItemChannelFilesImageBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewItemChannelFilesImageBinding) ViewDataBinding.bind(null, view, R.layout.view_item_channel_files_image);
  }

  public static ViewItemChannelFilesImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToParent decides whether the new root is added to viewGroup or only takes its layout
    // params.
    return (ViewItemChannelFilesImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_item_channel_files_image, viewGroup, attachToParent, null);
  }
}
