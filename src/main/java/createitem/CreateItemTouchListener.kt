/*
 * Routes touch events by selector and casts binding to a different type in each case: 0 shows the
 * keyboard for the post text on release, 1 reports to a teaser slide, 2 forwards touches to a text
 * view's movement method, and any other value records taps on a TapTracker. Only cases 0 and 2 can
 * consume an event. Case 1 and the tap case return false, so the view keeps its normal handling.
 */
package createitem

import app.databinding.ActivityCreateTimelineItemBinding
import gestures.TapTracker
import teaser.TeaserSlideViewHolder
import app.views.ViewUtils

class CreateItemTouchListener(
    private val binding: Any,
    private val selector: Int
) : android.view.View.OnTouchListener {

    override fun onTouch(
        view: android.view.View,
        motionEvent: android.view.MotionEvent
    ): Boolean {
        return when (selector) {
            0 -> {
                val editText = (binding as ActivityCreateTimelineItemBinding).postText
                if (motionEvent.action != android.view.MotionEvent.ACTION_UP) false
                else {
                    ViewUtils.showKeyboard(editText)
                    true
                }
            }
            1 -> {
                val slideViewHolder = binding as TeaserSlideViewHolder
                var allowTrackingEvent = false
                // Down and pointer-down events pass false, while up, pointer-up and cancel pass
                // true; moves call nothing.
                when (motionEvent.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> slideViewHolder.touchReleasedCallback.invoke(allowTrackingEvent)
                    android.view.MotionEvent.ACTION_UP -> { allowTrackingEvent = true; slideViewHolder.touchReleasedCallback.invoke(allowTrackingEvent) }
                    android.view.MotionEvent.ACTION_POINTER_DOWN -> slideViewHolder.touchReleasedCallback.invoke(allowTrackingEvent)
                    android.view.MotionEvent.ACTION_POINTER_UP, android.view.MotionEvent.ACTION_CANCEL -> { allowTrackingEvent = true; slideViewHolder.touchReleasedCallback.invoke(allowTrackingEvent) }
                }
                false
            }
            2 -> {
                val textView = binding as android.widget.TextView
                // The movement method is tried first, and the view's own onTouchEvent runs only
                // when the movement method does not consume the event.
                textView.movementMethod.onTouchEvent(textView, textView.text as android.text.Spannable, motionEvent) || textView.onTouchEvent(motionEvent)
            }
            else -> {
                val dragHelper = binding as TapTracker
                if (motionEvent.action == android.view.MotionEvent.ACTION_UP) {
                    val now = System.currentTimeMillis()
                    val elapsed = now - dragHelper.lastTapTime
                    // taps more than 300 ms apart do not count as a double tap
                    if (elapsed < 0 || elapsed > 300) {
                        dragHelper.isDoubleTap = false
                    }
                    dragHelper.onTap()
                    dragHelper.isDoubleTap = true
                    dragHelper.lastTapTime = System.currentTimeMillis()
                }
                return false
            }
        }
    }
}
