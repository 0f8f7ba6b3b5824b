package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for a contact list row; the included avatar binding is its one observed field.
 */
public abstract class AdapterItemContactBinding extends j_2 {
    public final ViewAvatarBinding avatar;
    public final AppCompatImageView checkImage;
    public final TextView jobTitleText;
    public final TextView nameText;
    public final TextView statusText;

    public AdapterItemContactBinding(Object obj, View view, ViewAvatarBinding viewAvatarBinding, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView) {
        super(1, view, obj);
        this.avatar = viewAvatarBinding;
        this.nameText = textView;
        this.jobTitleText = textView2;
        this.statusText = textView3;
        this.checkImage = appCompatImageView;
    }

    /**
     * Binds an existing view; the cast assumes it came from adapter_item_contact.
     */
    public static AdapterItemContactBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemContactBinding) j_2.G0(R.layout.adapter_item_contact, view, null);
    }

    /**
     * Inflates the contact row layout; z decides attachment to viewGroup.
     */
    public static AdapterItemContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (AdapterItemContactBinding) j_2.L0(layoutInflater, R.layout.adapter_item_contact, viewGroup, z, null);
    }
}
