/*
 * Gives typed access to the text input, its surrounding layout, a switch and a divider in the
 * contact details field layout. The binding is built either by inflating that layout or by binding
 * an existing instance of it, and it observes nothing, so it only hands the four views to callers.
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
import androidx.appcompat.widget.SwitchCompat;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public abstract class ContactDetailsFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SwitchCompat switchView;

  public ContactDetailsFieldBinding(Object _bindingComponent, View _root,
      TextInputEditText editText, SwitchCompat switchView, TextInputLayout inputLayout, View divider
      ) {
    // The 0 means no observed fields, so no change listeners are set up for this binding.
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.switchView = switchView;
    this.inputLayout = inputLayout;
    this.divider = divider;
  }

  @NonNull
  public static ContactDetailsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The layout id is view_contact_details_field, and the result is cast, so that layout must map
    // to this binding class.
    return (ContactDetailsFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contact_details_field, root, attachToRoot, null);
  }

  public static ContactDetailsFieldBinding bind(@NonNull View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Use this when the view was already inflated, for example inside a parent layout, to wrap it
    // without inflating again.
    return (ContactDetailsFieldBinding) ViewDataBinding.bind(null, view, R.layout.view_contact_details_field);
  }
}
