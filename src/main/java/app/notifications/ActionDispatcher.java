/*
 * Listener attached to an activity with a numeric type code. When the context becomes available,
 * it casts the activity to the matching injector kind and triggers member injection. Most codes
 * delegate to the activity's own injectMembers(), while code 16 fills the biometric-blocked
 * activity's fields itself from AppComponent2 and the core component it holds.
 */
package app.notifications;

import android.content.Context;

import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity;
import com.squareup.moshi.JsonAdapter;

import allapps.GeneratedActivityBase;
import app.auth.event.ActivityInjector;
import app.biometric.BiometricBlockedBaseActivity;
import app.biometric.BiometricBlockedInjector;
import di.AppComponent;
import app.di.AppComponent2;
import app.di.PushHandlerFactory;
import app.di.SettingsFactory;
import androidx.activity.contextaware.OnContextAvailableListener;
import push.FirebasePayloadParser;

import app.api.TranslationsRepository;

// Runs member injection for the activity kind selected by type once a context is available.
public final class ActionDispatcher implements OnContextAvailableListener {
    /**
     * Selects which cast and injection path onContextAvailable uses.
     */
    public final int type;
    /**
     * Must be an instance of the type the code selects; a mismatched pair throws
     * ClassCastException on the first callback rather than at construction.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    public ActionDispatcher(androidx.appcompat.app.AppCompatActivity target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Codes 0 to 8 use GeneratedActivityBase and 16 is handled inline. Every other value,
        // meaning 9 to 15, 17, 18 and anything outside 0 to 18, uses ActivityInjector.
        int i = this.type;
        androidx.appcompat.app.AppCompatActivity target = this.target;
        switch (i) {
            case 0:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 1:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 2:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 3:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 4:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 5:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 6:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 7:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 8:
                ((GeneratedActivityBase) target).injectMembers();
                return;
            case 9:
                ((ActivityInjector) target).injectMembers();
                return;
            case 10:
                ((ActivityInjector) target).injectMembers();
                return;
            case 11:
                ((ActivityInjector) target).injectMembers();
                return;
            case 12:
                ((ActivityInjector) target).injectMembers();
                return;
            case 13:
                ((ActivityInjector) target).injectMembers();
                return;
            case 14:
                ((ActivityInjector) target).injectMembers();
                return;
            case 15:
                ((ActivityInjector) target).injectMembers();
                return;
            case 16:
                BiometricBlockedBaseActivity baseActivity = (BiometricBlockedBaseActivity) target;
                // The flag is set before any field is filled, so a second callback for the same
                // activity skips injection. If a later cast throws, the flag stays true and
                // injection is not retried.
                if (!baseActivity.componentInjected) {
                    baseActivity.componentInjected = true;
                    BiometricBlockedInjector component = (BiometricBlockedInjector) baseActivity.generatedComponent();
                    BiometricBlockedActivity activity = (BiometricBlockedActivity) baseActivity;
                    // Assumes the activity's component is exactly this class, since its provider
                    // fields are read directly.
                    AppComponent2 appComponent2 = (AppComponent2) component;
                    // provider12 is wrapped in DoubleCheck, so every activity injected through the
                    // same component receives the same PushHandlerFactory.
                    activity.mainRouterFactory = (PushHandlerFactory) appComponent2.provider12.get();
                    AppComponent appComponent = appComponent2.coreComponent;
                    // A new parser is built on each injection around the JSON adapter from the
                    // core component's provider.
                    activity.firebaseUtils = new FirebasePayloadParser((JsonAdapter) appComponent.jsonAdapterProvider.get());
                    activity.unusedDependency = (SettingsFactory) appComponent2.settingsFactoryProvider.get();
                    TranslationsRepository translationsRepository = (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
                    return;
                }
                return;
            case 17:
                ((ActivityInjector) target).injectMembers();
                return;
            case 18:
                ((ActivityInjector) target).injectMembers();
                return;
            default:
                ((ActivityInjector) target).injectMembers();
                return;
        }
    }
}
