/*
 * Compose content for the item list. ItemEntryContent resolves which item to draw and hands it,
 * with the saveable state holder and a header lambda, to Binder2.provideOwners. ParticipantRow
 * renders one participant as an avatar image. It builds the avatar URL from the participant's
 * image data and a base URL resolver that is fetched lazily.
 */
package app.itemlist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.lambda.ComposableHeaderLambda
import app.core.BaseUrlResolver
import app.diagnostics.AppUtils
import app.dispatch.Binder2
import app.model.ItemModel
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.EventsParticipantsResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls

/** Shows the content of one item, looked up again in the current list unless refreshing. */
@Composable
internal fun AnimatedContentScope.ItemEntryContent(
    targetItem: ItemModel,
    stateHolder: SaveableStateHolder,
    isRefreshing: MutableState<Boolean>,
    itemsState: State<List<ItemModel>>,
) {
    val itemModel =
        if (!isRefreshing.value) {
            val listItems = itemsState.value
            // Finds the last list element equal to the target, so the list's own instance is used.
            // If none matches, the result is null and nothing is drawn.
            listItems.findLast {
                targetItem == it
            }
        } else {
            // While refreshing, the target is used as given, so its content stays even if the list
            // no longer holds it.
            targetItem
        }
    if (itemModel != null) {
        Binder2.provideOwners(
            itemModel,
            stateHolder,
            rememberComposableLambda(-1263531443, true, ComposableHeaderLambda(10, itemModel, this)),
        )
    }
}

/** One participant row with a bordered avatar. */
@Composable
internal fun LazyItemScope.ParticipantRow(
    index: Int,
    participants: List<EventsParticipantsResponse>,
    onClick: () -> Unit,
    avatarProvider: () -> BaseUrlResolver?,
) {
    // The index must be within the participants list, or this throws.
    val participantInfo: EventsParticipantsResponse = participants[index]
    Row(verticalAlignment = Alignment.CenterVertically) {
        val textModifier =
            Modifier.border(
                2.dp,
                colorResource(R.color.white),
                CircleShape,
            )
        val role: String = participantInfo.getDisplayName()
        val imageUrls: ImageUrls? = participantInfo.getImageUrls()
        // The URL is null when there are no image URLs, no avatar, or the provider returns null.
        // The provider is called only when an avatar path exists, and that path is resolved
        // against its base URL.
        val url: String? =
            if (imageUrls != null) {
                val avatar: String? = imageUrls.getAvatar()
                if (avatar != null) {
                    val invoke: BaseUrlResolver? = avatarProvider.invoke()
                    invoke?.resolveBaseUrl(avatar)
                } else {
                    null
                }
            } else {
                null
            }
        // The avatar gets a 2 dp white circular border and forwards clicks to onClick.
        AppUtils.AvatarImage(
            modifier = textModifier,
            name = role,
            imageUrl = url,
            onClick = onClick,
        )
    }
}
