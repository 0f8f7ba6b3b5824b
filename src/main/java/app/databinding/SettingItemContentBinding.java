/*
 * Abstract binding for a settings row with title, subtitle and value text views. It exposes the
 * first two through getters and offers bind and inflate methods that create the concrete binding
 * for setting_screen_item_view_content.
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

public abstract class SettingItemContentBinding extends ViewDataBinding {

    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mValueText;

    public SettingItemContentBinding(final Object bindingComponent, final View root, final TextView titleText, final TextView subtitleText, final TextView valueText) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mValueText = valueText;
    }

    /** The title and subtitle views under the names the settings screen reads. */
    public TextView getTitleText() {
        return mTitleText;
    }

    /**
     * Returns the same view as the mSubtitleText field.
     */
    public TextView getSubtitleText() {
        return mSubtitleText;
    }

    public static SettingItemContentBinding bind(final View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Casts the library's binding for this layout to the abstract type.
        return (SettingItemContentBinding) ViewDataBinding.bind(null, view, R.layout.setting_screen_item_view_content);
    }

    public static SettingItemContentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Returns the binding for a new row; with attachToRoot true the row is also added to root.
        return (SettingItemContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_screen_item_view_content, root, attachToRoot, null);
    }

}
