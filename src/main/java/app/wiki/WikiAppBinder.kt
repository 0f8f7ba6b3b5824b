/*
 * Binds an already inflated wiki app fragment view to its generated view binding.
 */
package app.wiki

import android.view.View
import app.databinding.WikiAppFragmentBinding as FragmentWikiAppBinding

object WikiAppBinder : Function1<View, FragmentWikiAppBinding> {
    override fun invoke(view: View) = FragmentWikiAppBinding.bind(view)
}
