package contactdetails

import android.widget.TextView
import app.views.BaseMessageView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * A message text's link listeners (TextMessageView): kind 5, a long press on a link, is a long press on the text
 * view (its LongClickForwarder opens the message's actions); kind 6, a tap on a link, hands the url to the message
 * view's onLinkClicked.
 */
class MessageActionListener(private val target: Any, private val kind: Int) :
    BetterLinkMovementMethod.OnLinkClickListener, BetterLinkMovementMethod.OnLinkLongClickListener {

    override fun onClick(textView: TextView, url: String): Boolean {
        (target as BaseMessageView).onLinkClicked(url)
        return true
    }

    override fun onLongClick(textView: TextView, url: String): Boolean = (target as TextView).performLongClick()
}
