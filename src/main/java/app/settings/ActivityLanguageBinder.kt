/*
 * Binds an already inflated view to a LanguageBinding, as a function object.
 */
package app.settings

import android.view.View
import app.databinding.LanguageBinding

object ActivityLanguageBinder : (View) -> LanguageBinding {

    override fun invoke(view: View) = LanguageBinding.bind(view)
}
