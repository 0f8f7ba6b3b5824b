package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds the title, subtitle and value views of a setting row.
 */
public abstract class SettingItemContentBinding extends s5.j_2 {

    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mValueText;

    public SettingItemContentBinding(final Object bindingComponent, final View root, final TextView titleText, final TextView subtitleText, final TextView valueText) {
        // Zero local fields are observed.
        super(0, root, bindingComponent);
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mValueText = valueText;
    }

    public static SettingItemContentBinding bind(final View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Binds an existing view against the setting_screen_item_view_content layout; the cast
        // assumes the view was inflated from that layout.
        return (SettingItemContentBinding) s5.j_2.G0(R.layout.setting_screen_item_view_content, view, null);
    }

    public static SettingItemContentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (SettingItemContentBinding) s5.j_2.L0(inflater, R.layout.setting_screen_item_view_content, root, attachToRoot, null);
    }

}
