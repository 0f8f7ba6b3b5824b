package app.settings

import android.view.View
import app.databinding.LanguageBinding as ActivityLanguageBinding

/**
 * Binds an already inflated view to its language screen binding.
 */
object ActivityLanguageBinder : (View) -> ActivityLanguageBinding {

    override fun invoke(view: View) = ActivityLanguageBinding.bind(view)
}
