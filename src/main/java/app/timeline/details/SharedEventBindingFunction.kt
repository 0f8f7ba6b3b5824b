/*
 * Function value that binds an existing view into the shared event fragment binding.
 */
package app.timeline.details

import android.view.View
import app.databinding.FragmentTimelineDetailsSharedEventBinding

internal object SharedEventBindingFunction : Function1<View, FragmentTimelineDetailsSharedEventBinding> {
	override fun invoke(p0: View) = FragmentTimelineDetailsSharedEventBinding.bind(p0)
}
