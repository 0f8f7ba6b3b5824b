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
 * Binding base for a selected contact chip; the included avatar is its single observed field.
 */
public abstract class AdapterItemSelectedContactBinding extends j_2 {
    public final ViewAvatarBinding avatar;
    public final TextView nameText;

    public AdapterItemSelectedContactBinding(Object obj, View view, ViewAvatarBinding viewAvatarBinding, TextView textView) {
        super(1, view, obj);
        this.avatar = viewAvatarBinding;
        this.nameText = textView;
    }

    /**
     * The cast holds only for views inflated from adapter_item_selected_contact.
     */
    public static AdapterItemSelectedContactBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemSelectedContactBinding) j_2.G0(R.layout.adapter_item_selected_contact, view, null);
    }

    /**
     * Inflates the selected contact layout; z decides attachment to viewGroup.
     */
    public static AdapterItemSelectedContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemSelectedContactBinding) j_2.L0(layoutInflater, R.layout.adapter_item_selected_contact, viewGroup, z, null);
    }
}
