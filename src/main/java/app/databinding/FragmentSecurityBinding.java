/*
 * Typed handle on the fragment_security layout: a title, a switch and two included settings item
 * bindings. A binding is created through bind on an inflated root or through inflate.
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
import com.google.android.material.switchmaterial.SwitchMaterial;


public abstract class FragmentSecurityBinding extends ViewDataBinding {
    public final SettingsItemBinding firstItem;
    public final TextView titleText;
    public final SwitchMaterial securitySwitch;
    public final SettingsItemBinding secondItem;

    /**
     * The parameters come in the order title, switch, first item, second item. Fields are assigned
     * by name, whatever their declaration order. No local field slots are reserved.
     */
    public FragmentSecurityBinding(Object obj, View view, TextView title, SwitchMaterial securitySwitch, SettingsItemBinding firstView, SettingsItemBinding secondView) {
        super(obj, view, 0);
        this.titleText = title;
        this.securitySwitch = securitySwitch;
        this.firstItem = firstView;
        this.secondItem = secondView;
    }

    public static FragmentSecurityBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FragmentSecurityBinding) ViewDataBinding.bind(null, view, R.layout.fragment_security);
    }

    /**
     * attachToParent decides whether the inflated layout joins parent immediately; the cast
     * assumes the library maps fragment_security to this class.
     */
    public static FragmentSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FragmentSecurityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_security, parent, attachToParent, null);
    }
}
