package app.feature.subscription

import android.widget.TextView

/**
 * Shows the subscribe button's label text for the page info screen (kind 0 subscribed, 1
 * auto-subscribed: both set the label).
 */
class SubscribeLabelBinder(private val label: TextView, private val fragment: PageInfoFragment, private val kind: Int) :
    (String?) -> Unit {
    override fun invoke(text: String?) {
        label.text = text
    }
}
