package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;


/**
 * Binding for the avatar layout: a frame, an image and an initials text, with no observed fields.
 */
public abstract class ViewAvatarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView avatarInitials;

  public ViewAvatarBinding(Object _bindingComponent, View _root,
      FrameLayout avatarFrame, ImageView avatarImage, TextView avatarInitials) {
    super(_bindingComponent, _root, 0);
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.avatarInitials = avatarInitials;
  }

  // The member row's name for the initials label.
  public TextView getAvatarName() { return avatarInitials; }

  /**
   * Also used through includes, as in the new colleague item; the view must come from view_avatar.
   */
  @NonNull
  public static ViewAvatarBinding bind(@NonNull View view) {
    // Touches the shared mapper before binding.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // bound before (the toolbar's include is bound by the screen and by its layout's binding): binding it again finds no tag
    ViewAvatarBinding bound = DataBindingUtil.getBinding(view);
    return bound != null ? bound : (ViewAvatarBinding)ViewDataBinding.bind(null, view, R.layout.view_avatar);
  }

  /**
   * With attachToRoot true, root must be non-null.
   */
  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the shared mapper before inflating.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewAvatarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_avatar, root, attachToRoot, null);
  }
}
