/*
 * Turns an inflated view into the timeline details activity binding, for view-binding delegates.
 */
package app.timeline.details

import android.view.View
import app.databinding.ActivityTimelineDetailsBinding

internal object TimelineDetailsBindingFactory : (View) -> ActivityTimelineDetailsBinding {

    override fun invoke(view: View) = ActivityTimelineDetailsBinding.bind(view)
}
