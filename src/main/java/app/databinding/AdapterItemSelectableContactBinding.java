package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for a selectable contact item that wraps a contact binding and a check box.
 */
public abstract class AdapterItemSelectableContactBinding extends s5.j_2 {
    public final AdapterItemContactBinding avatarBinding;
    public final CheckBox checkBox;

    public AdapterItemSelectableContactBinding(Object _bindingComponent, View _root, AdapterItemContactBinding avatarBinding, CheckBox checkBox) {
        // One local field is observed, which a subclass must handle in Q0 at index 0.
        super(1, _root, _bindingComponent);
        this.avatarBinding = avatarBinding;
        this.checkBox = checkBox;
    }

    /**
     * Binds a view already inflated from the selectable contact layout.
     */
    public static AdapterItemSelectableContactBinding bind(View view) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterItemSelectableContactBinding) s5.j_2.G0(R.layout.adapter_item_selectable_contact, view, null);
    }

    public static AdapterItemSelectableContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterItemSelectableContactBinding) s5.j_2.L0(inflater, R.layout.adapter_item_selectable_contact, root, attachToRoot, null);
    }
}
