/*
 * Abstract data-binding holder for adapter_item_widget_user_profile. It exposes views for an
 * avatar, a name, a job title, department, email and phone with their labels, an external member
 * icon and a text shown when no contact is found. It carries two inputs: a UI model exposed as the
 * contact and a LiveData exposed as the not-found text. The getters here read these inputs, and
 * subclasses implement the setters. bind and inflate resolve the concrete subclass by layout id.
 */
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

public abstract class UserProfileWidgetBinding extends ViewDataBinding {
  /**
   * Held untyped; getNotFoundLiveData casts its current value to String.
   */
  public LiveData liveValue;

  public UserProfileWidgetUiModel viewModel;

  public final ViewAvatarBinding avatarBinding;

  public final AppCompatImageView externalWorkspaceMember;

  public final TextView department;

  public final TextView departmentLabel;

  public final TextView email;

  public final TextView emailLabel;

  public final TextView jobTitle;

  public final TextView phone;

  public final TextView phoneLabel;

  public final TextView displayName;

  public final ConstraintLayout contactContainer;

  public final LinearLayout contactDetail;

  public final MaterialTextView noContactText;

  public UserProfileWidgetBinding(Object _bindingComponent, View _root,
      ConstraintLayout contactContainer, LinearLayout contactDetail, TextView department,
      TextView departmentLabel, TextView email, TextView emailLabel,
      AppCompatImageView externalWorkspaceMember, TextView jobTitle,
      MaterialTextView noContactText, TextView phone, TextView phoneLabel,
      TextView displayName, ViewAvatarBinding avatarBinding) {
    // Five local field slots are reserved in the base class for the subclass to observe.
    super(_bindingComponent, _root, 5);
    this.contactContainer = contactContainer;
    this.contactDetail = contactDetail;
    this.department = department;
    this.departmentLabel = departmentLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.externalWorkspaceMember = externalWorkspaceMember;
    this.jobTitle = jobTitle;
    this.noContactText = noContactText;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.displayName = displayName;
    this.avatarBinding = avatarBinding;
  }

  public UserProfileWidgetUiModel getContact() { return viewModel; }
  public abstract void setContact(UserProfileWidgetUiModel contact);
  /**
   * Returns null both when no LiveData is set and when it holds no value; a value that is not a
   * String throws ClassCastException.
   */
  public String getNotFoundLiveData() { return liveValue == null ? null : (String) liveValue.getValue(); }
  public abstract void setNotFoundLiveData(String notFoundLiveData);

  public static UserProfileWidgetBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (UserProfileWidgetBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_user_profile);
  }

  public static UserProfileWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (UserProfileWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_user_profile, root, attachToRoot, null);
  }
}
