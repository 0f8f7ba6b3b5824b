package app.content

import com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse

/**
 * One notification as stored in the notifications table (columns in this order; the DAO reads and
 * binds them by field), made from a NotificationResponse. Author, message arguments and target are
 * kept as the server models and stored as JSON text.
 */
data class Notification2(
    @JvmField val id: String?,
    @JvmField val author: NotificationAuthorResponse?,
    @JvmField val messageKey: String?,
    @JvmField val messageArguments: NotificationMessageArgumentsResponse?,
    @JvmField val category: String?,
    @JvmField val clicked: Boolean,
    @JvmField val seen: Boolean,
    @JvmField val created: Long,
    @JvmField val excerpt: String?,
    @JvmField val typeName: String?,
    @JvmField val targetId: String?,
    @JvmField val target: NotificationTargetResponse?
)
