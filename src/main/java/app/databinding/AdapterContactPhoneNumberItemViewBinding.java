/*
 * Data-binding holder for one phone-number row in a contact list, exposing the row's single
 * TextView; the static factories inflate or bind adapter_contact_phone_number_item_view through
 * ViewDataBinding and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class AdapterContactPhoneNumberItemViewBinding extends ViewDataBinding {
    public final TextView phoneNumber;

    /**
     * Passes 0 observable local fields to the base class, so no model field change can mark this
     * binding dirty through field listeners.
     */
    public AdapterContactPhoneNumberItemViewBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.phoneNumber = textView;
    }

    /**
     * Creates a new row view and its binding. attachToParent decides whether the library adds the
     * root to viewGroup; either way, the binding for the new root is returned.
     */
    public static AdapterContactPhoneNumberItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterContactPhoneNumberItemViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_contact_phone_number_item_view, viewGroup, attachToParent, null);
    }

    /**
     * Wraps a row view that already exists instead of inflating a new one.
     */
    public static AdapterContactPhoneNumberItemViewBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterContactPhoneNumberItemViewBinding) ViewDataBinding.bind(null, view, R.layout.adapter_contact_phone_number_item_view);
    }
}
