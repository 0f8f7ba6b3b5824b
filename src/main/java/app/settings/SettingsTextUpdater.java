/*
 * A one-argument callback that writes a String into one text view of a settings row binding and
 * returns Unit. The $r8$classId chosen at construction decides which view is written: ids 0, 2 and
 * 4 set mSubtitleText, while 1, 3 and any other value set mTitleText. Each branch casts the value
 * to String, so an argument of another type fails with ClassCastException.
 */
package app.settings;

import ar.KProperty;

import app.databinding.SettingItemContentBinding;

import com.quaranix.messenger.android.feature.settings.SettingsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SettingsTextUpdater implements Function1 {
    public final /* synthetic */ int $r8$classId;
    /**
     * The binding is fixed per instance, so one updater only ever changes the row it was built
     * for.
     */
    public final SettingItemContentBinding binding;

    public /* synthetic */ SettingsTextUpdater(SettingItemContentBinding settingItemContentBinding, int i) {
        this.$r8$classId = i;
        this.binding = settingItemContentBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        SettingItemContentBinding settingItemContentBinding = this.binding;
        // Example: an updater built with id 3 and called with "Language" reaches case 3 and shows
        // "Language" as the title.
        switch (i) {
            case 0: {
                String text = (String) value;
                KProperty[] properties = SettingsActivity.bindingProperties;
                settingItemContentBinding.mSubtitleText.setText(text);
                return unit;
            }
            case 1: {
                String text = (String) value;
                KProperty[] properties = SettingsActivity.bindingProperties;
                settingItemContentBinding.mTitleText.setText(text);
                return unit;
            }
            case 2: {
                String text = (String) value;
                KProperty[] properties = SettingsActivity.bindingProperties;
                settingItemContentBinding.mSubtitleText.setText(text);
                return unit;
            }
            case 3: {
                String text = (String) value;
                KProperty[] properties = SettingsActivity.bindingProperties;
                settingItemContentBinding.mTitleText.setText(text);
                return unit;
            }
            case 4: {
                String text = (String) value;
                KProperty[] properties = SettingsActivity.bindingProperties;
                settingItemContentBinding.mSubtitleText.setText(text);
                return unit;
            }
            // Ids outside 0 to 4, negative ones included, land here and set the title.
            default: {
                String text = (String) value;
                KProperty[] properties = SettingsActivity.bindingProperties;
                settingItemContentBinding.mTitleText.setText(text);
                return unit;
            }
        }
    }
}
