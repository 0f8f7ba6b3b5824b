package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import s5.j_2;

/**
 * Base binding for a contact details field with input, switch and divider.
 */
public abstract class ContactDetailsFieldBinding extends j_2 {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * The parameter order differs from the field order; concrete bindings must pass views in this
   * order.
   */
  public ContactDetailsFieldBinding(Object _bindingComponent, View _root,
      TextInputEditText editText, SwitchCompat switchView, TextInputLayout inputLayout, View divider
      ) {
    super(0, _root, _bindingComponent);
    this.editText = editText;
    this.switchView = switchView;
    this.inputLayout = inputLayout;
    this.divider = divider;
  }

  @NonNull
  public static ContactDetailsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure it is initialised.
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates through the mapper so the matching concrete binding is created.
    return (ContactDetailsFieldBinding) j_2.L0(inflater, R.layout.view_contact_details_field, root, attachToRoot, null);
  }

  public static ContactDetailsFieldBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (ContactDetailsFieldBinding) j_2.G0(R.layout.view_contact_details_field, view, null);
  }
}
