/*
 * Turns an inflated root view into its ActivityCreateTimelineItemBinding by passing it to the
 * generated bind method.
 */
package createitem

import app.databinding.ActivityCreateTimelineItemBinding

class ActivityBindingFunction : ((android.view.View) -> ActivityCreateTimelineItemBinding) {

    override fun invoke(view: android.view.View): ActivityCreateTimelineItemBinding {
        return ActivityCreateTimelineItemBinding.bind(view)
    }
}
