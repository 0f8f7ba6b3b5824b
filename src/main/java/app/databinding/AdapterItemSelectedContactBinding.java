/*
 * Typed handle on a selected-contact chip made of an included avatar binding and a name text.
 * getAvatarBinding and getUsername are the names the selected contact holder reads these views by.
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


public abstract class AdapterItemSelectedContactBinding extends ViewDataBinding {
    public final ViewAvatarBinding avatar;
    public final TextView nameText;

    /**
     * The 1 passed to super reserves a single local field slot; the avatar binding and the name
     * text are stored as given.
     */
    public AdapterItemSelectedContactBinding(Object obj, View view, ViewAvatarBinding viewAvatarBinding, TextView textView) {
        super(obj, view, 1);
        this.avatar = viewAvatarBinding;
        this.nameText = textView;
    }

    // The selected contact holder's names for the same views.
    public ViewAvatarBinding getAvatarBinding() { return avatar; }
    public TextView getUsername() { return nameText; }

    /**
     * Casts the library's binding for view to this type, so view should be the root of this
     * layout.
     */
    public static AdapterItemSelectedContactBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemSelectedContactBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_selected_contact);
    }

    /**
     * Inflates adapter_item_selected_contact; z says whether the result is attached to viewGroup
     * at once.
     */
    public static AdapterItemSelectedContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemSelectedContactBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_selected_contact, viewGroup, z, null);
    }
}
