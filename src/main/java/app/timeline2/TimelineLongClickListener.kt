/*
 * Handles a long press on a timeline row, choosing its behaviour by a reactions feature check.
 * With reactions enabled it shows a reaction popup backed by ChannelItemLongClick, and otherwise
 * it opens the likes dialog only when the count text is a non-blank value other than "0".
 */
package app.timeline2

import android.os.Build
import android.view.View
import android.widget.TextView
import app.channel.ui.ChannelItemLongClick
import app.content.actions.BlogArticleFragmentHost
import app.content.actions.FeatureManager
import app.db.migration.TimelineListItem
import app.popup.showLongClickPopup
import com.quaranix.messenger.android.io.model.receive.SocialReaction

class TimelineLongClickListener(
    private val gate: FeatureManager,
    private val sharedItems: List<SocialReaction>?,
    private val countView: TextView,
    private val fragment: TimelineItemViewHolder,
    private val item: TimelineListItem
) : View.OnLongClickListener {
    /**
     * Returns false only when reactions are off and the count is blank or "0", so the view's other
     * handling can run.
     */
    override fun onLongClick(v: View): Boolean {
        return if (gate.isReactionsEnabled()) {
            // The popup needs a reaction list and Android P or later; without either, the press is
            // still consumed but nothing is shown.
            if (sharedItems != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                fragment.itemView.context.showLongClickPopup(v, sharedItems, ChannelItemLongClick(fragment, item, countView, sharedItems, 9))
            }
            true
        } else if (countView.text.toString().let { it.isNotBlank() && it != "0" }) {
            (fragment.onLikeTimelineItem as BlogArticleFragmentHost).let {
                it.intentNavigator().showLikesDialogForFragment(it, item.timelineItem.targetType, item.timelineItem.realTargetId)
            }
            true
        } else false
    }
}
