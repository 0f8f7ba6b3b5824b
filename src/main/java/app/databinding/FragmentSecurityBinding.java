package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for the security settings layout; declares no observed fields, so the count passed
 * to super is 0.
 */
public abstract class FragmentSecurityBinding extends j_2 {
    public final SettingsItemBinding firstItem;
    public final TextView titleText;
    public final SwitchMaterial securitySwitch;
    public final SettingsItemBinding secondItem;

    public FragmentSecurityBinding(Object obj, View view, TextView title, SwitchMaterial securitySwitch, SettingsItemBinding firstView, SettingsItemBinding secondView) {
        super(0, view, obj);
        this.titleText = title;
        this.securitySwitch = securitySwitch;
        this.firstItem = firstView;
        this.secondItem = secondView;
    }

    /**
     * Binds an already inflated view of the security layout; the cast holds only if the view came
     * from that layout.
     */
    public static FragmentSecurityBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (FragmentSecurityBinding) j_2.G0(R.layout.fragment_security, view, null);
    }

    /**
     * Inflates the security layout and returns its binding, attaching to parent only when
     * attachToParent is true.
     */
    public static FragmentSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (FragmentSecurityBinding) j_2.L0(inflater, R.layout.fragment_security, parent, attachToParent, null);
    }
}
