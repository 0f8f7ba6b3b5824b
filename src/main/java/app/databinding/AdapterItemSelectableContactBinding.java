/*
 * Wraps a contact row that can be selected: it nests the contact row's own binding and a CheckBox.
 * It is obtained through the static bind or inflate methods for the
 * adapter_item_selectable_contact layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;


import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemSelectableContactBinding extends ViewDataBinding {
    public final AdapterItemContactBinding avatarBinding;
    public final CheckBox checkBox;

    // The selectable contact holder's name for the contact row.
    public AdapterItemContactBinding getContactLayout() { return avatarBinding; }

    public AdapterItemSelectableContactBinding(Object _bindingComponent, View _root, AdapterItemContactBinding avatarBinding, CheckBox checkBox) {
        // Reserves one observable local field slot, id 0, for the concrete subclass.
        super(_bindingComponent, _root, 1);
        // avatarBinding and getContactLayout return this same object, so changes made through
        // either reach the one nested row.
        this.avatarBinding = avatarBinding;
        this.checkBox = checkBox;
    }

    public static AdapterItemSelectableContactBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view with a null binding component and casts the result.
        return (AdapterItemSelectableContactBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_selectable_contact);
    }

    public static AdapterItemSelectableContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterItemSelectableContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_selectable_contact, root, attachToRoot, null);
    }
}
