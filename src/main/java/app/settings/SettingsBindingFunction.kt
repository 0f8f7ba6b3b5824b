/*
 * Exposes SettingsBinding.bind as a Function1 value, turning a View into its SettingsBinding.
 */
package app.settings

import android.view.View
import app.databinding.SettingsBinding

object SettingsBindingFunction : Function1<View, SettingsBinding> {
    operator override fun invoke(p0: View): SettingsBinding {
        return SettingsBinding.bind(p0)
    }
}
