package app.content

import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse
import java.io.Serializable

/** One launchpad category (made from a LaunchpadCategoriesResponse): its id, name and links. */
data class LaunchpadCategory(
    val id: String,
    val name: String?,
    val content: LaunchpadContentResponse?
) : Serializable
