/*
 * Builds a new object on each call, choosing its type by kind.
 */
package channel.attachments

import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import androidx.recyclerview.widget.GridLayoutManager

class AttachmentsFactory(
    private val activity: ChannelAttachmentsActivity,
    val kind: Int
) : Function0<Any?> {

    /**
     * Only kind 0 yields the adapter, and every other value yields a three-column grid.
     */
    override fun invoke() = when (kind) {
        0 -> ChannelImagesAdapter(activity.imageLoader, activity.imageUrlFormatter, activity)

        else -> GridLayoutManager(activity, 3)
    }
}
