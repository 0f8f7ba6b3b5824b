package app.settings

import android.view.View
import com.quaranix.messenger.android.databinding.ActivityLanguageBinding

/**
 * Binds an already inflated view to its language screen binding.
 */
object ActivityLanguageBinder : (View) -> ActivityLanguageBinding {

    override fun invoke(view: View) = ActivityLanguageBinding.bind(view)
}
