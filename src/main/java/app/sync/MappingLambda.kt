/*
 * Applies one of three conversions chosen by kind. Kind 10 wraps a saved bookmark with an empty
 * list, kinds 12–14 and 17–20 map a Retrofit response to a preview, and every other kind tests a
 * set for ACCESS_NOTIFICATIONS.
 */
package app.sync

import app.content.BookmarkUIListItem
import app.worker.mapPreview
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import retrofit2.Response

class MappingLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind.toLong()) {
        10L -> {
            val bookmark = value as SavedBookMarkItem
            BookmarkUIListItem(bookmark, emptyList())
        }
        12L, 13L, 14L, 17L, 18L, 19L, 20L -> {
            val response = value as Response<*>
            response.mapPreview()
        }
        else -> {
            // A value of the wrong type makes these casts throw ClassCastException.
            val permissions = value as Set<*>
            "ACCESS_NOTIFICATIONS" in permissions
        }
    }
}
