package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;

/**
 * Base binding for the settings screen. The six setting rows are included item bindings.
 */
public abstract class SettingsBinding extends s5.j_2 {
    public final SettingItemContentBinding accountItem;
    public final SettingItemContentBinding aboutItem;
    public final SettingItemContentBinding languageItem;
    public final SettingItemContentBinding notificationsItem;
    public final SettingItemContentBinding privacyItem;
    public final SettingItemContentBinding securityItem;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public SettingsViewModel viewModel;

    public SettingsBinding(Object obj, View view, TextView textView, TextView textView2, SettingItemContentBinding settingItemContentBinding, SettingItemContentBinding settingItemContentBinding2, SettingItemContentBinding settingItemContentBinding3, SettingItemContentBinding settingItemContentBinding4, SettingItemContentBinding settingItemContentBinding5, SettingItemContentBinding settingItemContentBinding6, Toolbar toolbar2) {
        // The 9 is the number of observable slots reserved for subclasses.
        super(9, view, obj);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.accountItem = settingItemContentBinding;
        // The order of the constructor arguments fixes which field each row gets. Callers must
        // pass the rows in this same sequence.
        this.notificationsItem = settingItemContentBinding2;
        this.privacyItem = settingItemContentBinding3;
        this.securityItem = settingItemContentBinding4;
        this.languageItem = settingItemContentBinding5;
        this.aboutItem = settingItemContentBinding6;
        this.toolbar = toolbar2;
    }

    public static SettingsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        // The cast fails if the mapper returns a binding for a different layout.
        return (SettingsBinding) s5.j_2.G0(R.layout.activity_settings, view, null);
    }

    public static SettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        return (SettingsBinding) s5.j_2.L0(layoutInflater, (int) R.layout.activity_settings, viewGroup, z, null);
    }
}
