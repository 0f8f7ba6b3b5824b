package app.settings

import android.view.View
import app.databinding.SettingsBinding as ActivitySettingsBinding

/**
 * Binds an already inflated settings view to its generated binding, for use where a
 * view-to-binding function is required.
 */
object SettingsBindingFunction : Function1<View, ActivitySettingsBinding> {
    operator override fun invoke(p0: View): ActivitySettingsBinding {
        return ActivitySettingsBinding.bind(p0)
    }
}
