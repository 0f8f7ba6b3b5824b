/*
 * Returns true when no known preview URL contains the text. Selector 0 checks the observed
 * linkPreviews list, and any other value checks linkPreviewCache; an empty collection counts as
 * true.
 */
package createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemViewModel
import com.quaranix.messenger.android.io.model.LinkPreviewResponse

class LinkPreviewPredicate(
    private val vm: CreateTimelineItemViewModel,
    private val selector: Int
) : ((String) -> Boolean) {

    override fun invoke(text: String): Boolean {
        return when (selector) {
            0 -> {
                // A null observed list gives false, unlike an empty one.
                val list = vm.linkPreviews.d() as List<LinkPreviewResponse>?
                if (list == null) false
                else if (list.isEmpty()) true
                else list.none { it.getUrl()?.contains(text) == true }
            }
            else -> {
                val existing = vm.linkPreviewCache
                if (existing.isEmpty()) true
                else existing.none { it.getUrl()?.contains(text) == true }
            }
        }
    }
}
