package app.views

import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class LinkTouchListener(private val linkHandler : BetterLinkMovementMethod,
                        private val textView : TextView,
                        private val fallbackView: View?) : View.OnTouchListener {

    /**
     * The link handler sees the event first. Unhandled events go to the fallback view, or are
     * reported unconsumed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when {
            linkHandler.onTouchEvent(textView, SpannableString.valueOf(textView.text), event) -> true
            fallbackView != null -> fallbackView.onTouchEvent(event)
            else -> false
        }
    }

}
