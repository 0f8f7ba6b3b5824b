package mappers

import app.event.types.PageWithSubscriptionInfo
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.persistence.data.Page

/** The stored form of a fetched page; the response tells nothing of the user's subscription, so none is set. */
fun PageItemResponse.toDbPage(): Page = PageWithSubscriptionInfo(this, subscribed = false, autoSubscribe = false).toPage()
