/*
 * Holds the views of one about-screen row: a title, a subtitle and a material switch. The binding
 * is built either by inflating the row layout or by binding a view already inflated from it. The
 * constructor stores the three views in final fields. The two getters return the title and
 * subtitle views under other names, and the switch is reached only through its field.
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

public abstract class AboutScreenItemViewSwitchBinding
        extends ViewDataBinding {

    public AboutScreenItemViewSwitchBinding(Object component, View root, TextView titleText, TextView subtitleText, SwitchMaterial enabledSwitch) {
        // The zero tells the base binding that this layout observes no fields, so no change
        // listeners are set up.
        super(component, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enabledSwitch = enabledSwitch;
    }

    /** The row's title and subtitle views under the names the about screen reads. */
    public TextView getTitleView() {
        return titleText;
    }

    public TextView getSubtitleView() {
        return subtitleText;
    }

    public static AboutScreenItemViewSwitchBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The library inflates the layout and picks the concrete binding class by the row layout
        // id. The cast holds only when that id maps to a subclass of this type.
        return (AboutScreenItemViewSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_screen_item_view_switch, root, attachToRoot, null);

    }

    public static AboutScreenItemViewSwitchBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AboutScreenItemViewSwitchBinding) ViewDataBinding.bind(null, view, R.layout.about_screen_item_view_switch);

    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final SwitchMaterial enabledSwitch;

}
