package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for one about screen row made of a title, a subtitle and a switch.
 */
public abstract class AboutScreenItemViewSwitchBinding
        extends s5.j_2 {

    /**
     * The 0 passed up means this binding observes no local fields.
     */
    public AboutScreenItemViewSwitchBinding(Object component, View root, TextView titleText, TextView subtitleText, SwitchMaterial enabledSwitch) {
        super(0, root, component);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enabledSwitch = enabledSwitch;
    }

    /**
     * Inflates about_screen_item_view_switch and casts the result to this type.
     */
    public static AboutScreenItemViewSwitchBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AboutScreenItemViewSwitchBinding) s5.j_2.L0(inflater, R.layout.about_screen_item_view_switch, root, attachToRoot, null);

    }

    /**
     * The view passed in must come from about_screen_item_view_switch.
     */
    public static AboutScreenItemViewSwitchBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AboutScreenItemViewSwitchBinding) s5.j_2.G0(R.layout.about_screen_item_view_switch, view, null);

    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final SwitchMaterial enabledSwitch;

}
