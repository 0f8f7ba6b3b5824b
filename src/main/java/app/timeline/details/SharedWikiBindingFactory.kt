/*
 * Turns an inflated view into the shared-wiki details binding, for use with the viewBinding
 * delegate.
 */
package app.timeline.details

import android.view.View
import app.databinding.SharedWikiDetailsBinding as FragmentTimelineDetailsSharedWikiBinding

internal object SharedWikiBindingFactory : (View) -> FragmentTimelineDetailsSharedWikiBinding {
    override fun invoke(view: View) = FragmentTimelineDetailsSharedWikiBinding.bind(view)
}
