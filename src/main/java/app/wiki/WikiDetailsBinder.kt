/*
 * Binds an inflated wiki details view to its generated view binding.
 */
package app.wiki

import android.view.View
import app.databinding.FragmentWikiDetailsBinding

object WikiDetailsBinder : Function1<View, FragmentWikiDetailsBinding> {
    override fun invoke(view: View) = FragmentWikiDetailsBinding.bind(view)
}
