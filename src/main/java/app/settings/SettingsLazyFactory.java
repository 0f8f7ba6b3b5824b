/*
 * A no-argument factory for the language screen whose $r8$classId picks what it builds: 0 gives a
 * LinearLayoutManager made from (1, false), and any other value gives a LanguageAdapter that
 * starts with an empty list and the activity.
 */
package app.settings;

import androidx.recyclerview.widget.LinearLayoutManager;

import ar.KProperty;

import com.quaranix.messenger.android.feature.settings.LanguageActivity;

import gq.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class SettingsLazyFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final LanguageActivity activity;

    public /* synthetic */ SettingsLazyFactory(LanguageActivity languageActivity, int i) {
        this.$r8$classId = i;
        this.activity = languageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched explicitly; every other id falls through to the adapter branch.
        switch (this.$r8$classId) {
            case 0: {
                KProperty[] properties = LanguageActivity.bindingProperties;
                return new LinearLayoutManager(1, false);
            }
            default: {
                KProperty[] properties = LanguageActivity.bindingProperties;
                return new LanguageAdapter(CollectionsKt.emptyList(), this.activity);
            }
        }
    }
}
