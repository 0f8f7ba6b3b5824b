package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for a phone number row, exposing its single text view.
 */
public abstract class AdapterContactPhoneNumberItemViewBinding extends j_2 {
    public final TextView phoneNumber;

    public AdapterContactPhoneNumberItemViewBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.phoneNumber = textView;
    }

    public static AdapterContactPhoneNumberItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Casts the shared inflate result to this type; the layout id picks the concrete binding.
        return (AdapterContactPhoneNumberItemViewBinding) j_2.L0(layoutInflater, R.layout.adapter_contact_phone_number_item_view, viewGroup, attachToParent, null);
    }

    public static AdapterContactPhoneNumberItemViewBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (AdapterContactPhoneNumberItemViewBinding) j_2.G0(R.layout.adapter_contact_phone_number_item_view, view, null);
    }
}
