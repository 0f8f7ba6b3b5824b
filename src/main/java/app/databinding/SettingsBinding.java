/*
 * Data binding for the settings screen: a toolbar, two top-level texts and six included setting
 * rows (account, notifications, privacy, security, language and about), plus a SettingsViewModel.
 * The superclass is given nine observable slots. Setting the view model stores it and invalidates
 * the whole binding. bind and inflate resolve the class registered for activity_settings.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public final SettingItemContentBinding accountItem;
    public final SettingItemContentBinding aboutItem;
    public final SettingItemContentBinding languageItem;
    public final SettingItemContentBinding notificationsItem;
    public final SettingItemContentBinding privacyItem;
    public final SettingItemContentBinding securityItem;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    protected SettingsViewModel viewModel;
    public SettingsViewModel getViewModel() { return viewModel; }
    /**
     * Calls invalidateAll instead of marking a single field, so every call invalidates the whole
     * binding, even with the same model.
     */
    public void setViewModel(SettingsViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

    public SettingsBinding(Object obj, View view, TextView textView, TextView textView2, SettingItemContentBinding settingItemContentBinding, SettingItemContentBinding settingItemContentBinding2, SettingItemContentBinding settingItemContentBinding3, SettingItemContentBinding settingItemContentBinding4, SettingItemContentBinding settingItemContentBinding5, SettingItemContentBinding settingItemContentBinding6, Toolbar toolbar2) {
        // Nine observable slots are reserved; this class only reserves them and registers nothing
        // in them.
        super(obj, view, 9);
        this.titleText = textView;
        this.subtitleText = textView2;
        // The constructor's parameter order fixes which include becomes which row: account,
        // notifications, privacy, security, language, about.
        this.accountItem = settingItemContentBinding;
        this.notificationsItem = settingItemContentBinding2;
        this.privacyItem = settingItemContentBinding3;
        this.securityItem = settingItemContentBinding4;
        this.languageItem = settingItemContentBinding5;
        this.aboutItem = settingItemContentBinding6;
        this.toolbar = toolbar2;
    }

    /** The push notice's title and text (the two top-level texts) under the names the settings screen reads. */
    public TextView getNoticeTitle() {
        // Returns the same TextView as titleText, just as getNoticeText returns subtitleText.
        return titleText;
    }

    public TextView getNoticeText() {
        return subtitleText;
    }

    public static SettingsBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (SettingsBinding) ViewDataBinding.bind(null, view, R.layout.activity_settings);
    }

    public static SettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (SettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.activity_settings, viewGroup, z, null);
    }
}
