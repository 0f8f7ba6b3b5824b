package app.views

import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class LinkTouchListener(private val linkHandler : BetterLinkMovementMethod,
                        private val textView : TextView,
                        private val fallbackView: View?) : View.OnTouchListener {

    /**
     * The link handler sees the event first. Unhandled events go to the fallback view, or are
     * reported unconsumed. The text must be Spannable, or the cast throws.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when {
            linkHandler.onTouchEvent(textView, textView.text as Spannable, event) -> true
            fallbackView != null -> fallbackView.onTouchEvent(event)
            else -> false
        }
    }

}
