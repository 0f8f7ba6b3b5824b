package app.notifications

import app.api.Resource
import app.content.Contact
import app.content.ContactItemWrapper
import app.content.LikeEntity
import app.content.TimelineItemWithAttachment
import app.core.JsonMapParser
import app.feature.subscription.SubscriptionState as SubscriptionStatus
import app.items.ChannelItemViewModel
import app.pages.model.PageItem
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.persistence.data.Page
import cp.m_2
import hx.u0_2
import lx.c_2
import sharetarget.SenderItem
import so.h_2
import app.data.t4_2
import zo.e_2

/**
 * Another version's mappings (NotificationResultMapper's kinds that no app file builds), moved
 * verbatim out of NotificationResultMapper.kt.
 */
class NotificationResultMapperLibraryParts(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> return (value as List<*>?)!!
            5 -> return JsonMapParser.parse(value as String)
            6 -> return (value as String).let {
                if (it.indexOf("://") == -1) "https://$it" else it
            }
            // A missing item or timeline item counts as zero comments rather than null.
            7 -> return (value as TimelineItemWithAttachment?)?.timelineItem?.commentCount ?: 0
            8 -> return (value as TimelineItemWithAttachment?)?.let {
                // Null at any level reads as not subscribed.
                it.timelineItem?.subscribedForNotifications
            } ?: false
            9 -> return (value as SenderItem).sender.updatedId.orEmpty()
            10 -> return ChannelItemViewModel(value as LikeEntity)
            13 -> return (value as String).trim()
            // Empty and whitespace-only strings both map to false.
            14 -> return !(value as String).isBlank()
            // Double quotes are doubled so the search term stays inside the quoted LIKE patterns.
            15 -> return (value as String).replace("\"", "\"\"").let {
                "((displayName LIKE \"%$it%\") OR (jobTitle LIKE \"%$it%\") OR (department LIKE \"%$it%\") OR (slug LIKE \"%$it%\"))"
            }
            16 -> return ContactItemWrapper(value as Contact)
            17 -> {
                (value as u0_2<*>).let {
                    if (it.a.N()) c_2.a.d("Success", it)
                }
                return Unit
            }
            18 -> {
                c_2.a.e(value as Throwable)
                return Unit
            }
            19 -> {
                value as u0_2<*>
                return Unit
            }
            // A success status maps to a Unit result; otherwise the error body text becomes the
            // message of a RuntimeException.
            20 -> return (value as u0_2<*>).let {
                if (it.a.N()) h_2.i(Unit)
                else m_2(e_2(RuntimeException(
                    it.c?.m0(),
                )), 2)
            }
            21 -> return PageItem(value as Page)
            22 -> {
                (value as RecyclerView).scrollToPosition(0)
                return Unit
            }
            23 -> return (value as Resource<*>).dataOrNull().let {
                val page = it as Page?
                when {
                    // Auto-subscription is checked first, so a page flagged both ways reports
                    // AUTOSUBSCRIBED; a missing page reports UNSUBSCRIBED.
                    page?.autoSubscribe == true -> SubscriptionStatus.AUTOSUBSCRIBED
                    page?.subscribed == true -> SubscriptionStatus.SUBSCRIBED
                    else -> SubscriptionStatus.UNSUBSCRIBED
                }
            }
            24 -> {
                value as t4_2?
                return Unit
            }
            25 -> return value as String
            26 -> {
                value as u0_2<*>?
                return Unit
            }
            27 -> {
                (value as Throwable).let { c_2.a.c(it.localizedMessage, it) }
                return Unit
            }
            28 -> return (value as ChannelResponse).id
            else -> throw IllegalArgumentException()
        }
    }
}
