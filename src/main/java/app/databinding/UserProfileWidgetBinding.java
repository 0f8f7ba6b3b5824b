package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.ui.model.UserProfileWidgetUiModel;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * User profile widget binding. It declares the liveValue and viewModel variables, which subclasses
 * bind.
 */
public abstract class UserProfileWidgetBinding extends ViewDataBinding {
  public LiveData liveValue;

  public UserProfileWidgetUiModel viewModel;

  public final ViewAvatarBinding avatar;

  public final AppCompatImageView avatarImageView;

  public final TextView descriptionTextView;

  public final TextView followersTextView;

  public final TextView followingTextView;

  public final TextView joinedTextView;

  public final TextView likesTextView;

  public final TextView locationTextView;

  public final TextView nameTextView;

  public final TextView postsTextView;

  public final ConstraintLayout rootLayout;

  public final LinearLayout statsLayout;

  public final MaterialTextView usernameTextView;

  public UserProfileWidgetBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LinearLayout statsLayout, TextView descriptionTextView,
      TextView followersTextView, TextView followingTextView, TextView joinedTextView,
      AppCompatImageView avatarImageView, TextView likesTextView,
      MaterialTextView usernameTextView, TextView locationTextView, TextView nameTextView,
      TextView postsTextView, ViewAvatarBinding avatar) {
    // Passes 5 to the base, so five observable field slots are reserved for subclasses.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.statsLayout = statsLayout;
    this.descriptionTextView = descriptionTextView;
    this.followersTextView = followersTextView;
    this.followingTextView = followingTextView;
    this.joinedTextView = joinedTextView;
    this.avatarImageView = avatarImageView;
    this.likesTextView = likesTextView;
    this.usernameTextView = usernameTextView;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.postsTextView = postsTextView;
    this.avatar = avatar;
  }

  public static UserProfileWidgetBinding bind(View view) {
    // The mapper is read but never used.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (UserProfileWidgetBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_user_profile);
  }

  public static UserProfileWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (UserProfileWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_user_profile, root, attachToRoot, null);
  }
}
