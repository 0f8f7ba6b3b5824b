/*
 * Single-argument callback whose fixed action code decides what to do with its input: code 0 shows
 * it as a toast on the fragment, and any other code binds it to the fragment as an item with
 * mentions.
 */
package app.timeline.details

class TimelineCallback(private val fragment: BaseTimelineDetailsFragment, private val action: Int): Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when(action) {
            0 -> com.bumptech.glide.UiHelpers.showToast(fragment, input as String)
            1 -> fragment.bindItemClickListeners(input as TimelineItemWithMentions)
            else -> fragment.bindItemClickListeners(input as TimelineItemWithMentions)
        }
    }

}
