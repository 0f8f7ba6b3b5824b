/*
 * Kotlin one-argument callback that writes the string it receives into the blocked-screen binding
 * and returns Unit. Variant 0 sets the message text and every other variant sets the action button
 * text; a non-String argument throws ClassCastException.
 */
package app.biometric;

import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity;

import app.databinding.BiometricBlockedActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class BlockedTextUpdater implements Function1 {
    public final int variant;
    public final BiometricBlockedActivityBinding binding;

    public BlockedTextUpdater(BiometricBlockedActivityBinding biometricBlockedActivityBinding, int i) {
        this.variant = i;
        this.binding = biometricBlockedActivityBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Only 0 is special, so any other value, including a negative one, updates the button.
        switch (this.variant) {
            case 0:
                BiometricBlockedActivityBinding binding = this.binding;
                String text = (String) obj;
                KProperty[] propertyArr = BiometricBlockedActivity.delegatedProperties;
                binding.messageText.setText(text);
                return unit;
            default:
                BiometricBlockedActivityBinding binding2 = this.binding;
                String text2 = (String) obj;
                KProperty[] propertyArr2 = BiometricBlockedActivity.delegatedProperties;
                binding2.actionButton.setText(text2);
                return unit;
        }
    }
}
