/*
 * Adapter for notification rows that diffs items with a single shared NotificationDiffCallback and
 * binds each row through its view holder. Rows report stable ids, and each holder forwards its row
 * clicks to the click handler.
 */
package app.notifications

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.BindableViewHolderAdapter
import app.databinding.AdapterItemNotificationBinding
import app.ui.state.ContactViewHolder
import app.views.ViewUtils
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon

class NotificationListAdapter(
    val notificationClickHandler: NotificationsContract.ClickHandler,
    lifecycleOwner: LifecycleOwner,
    val imageLoader: ContactImageLoader,
    val markwon: Markwon
) : BindableViewHolderAdapter<NotificationUIListItem, ViewHolder>(diffCallback, lifecycleOwner) {

    init {
        setHasStableIds(true)
    }

    private companion object {
        val diffCallback = NotificationDiffCallback()
    }

    /**
     * The stable id is the notification id's hash code widened to Long, and a missing item gives
     * 0.
     */
    override fun getItemId(position: Int) = (getItem(position) as NotificationUIListItem?)?.notification?.id?.hashCode()?.toLong() ?: 0L

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = (holder as ContactViewHolder).bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val resources = parent.context.resources
        return NotificationViewHolder(binding, imageLoader, resources, markwon).apply {
            // The listener is attached once per holder and passes the holder itself rather than a
            // position fixed at creation, since holders get rebound to other items.
            ViewUtils.setClickListener({ notificationClickHandler.onNotificationClicked(this) }, rowView)
        }
    }
}
