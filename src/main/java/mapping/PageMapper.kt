package mapping

import app.content.Sender
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.model.receive.ImageUrls

/** A page as the sender the blog article details show (the mediator's readers take a Sender). */
object PageMapper {
    fun toUiModel(page: Page) = Sender(
        page.id,
        page.slug ?: "",
        page.created ?: 0L,
        page.modified ?: 0L,
        page.displayName,
        page.displayNameInitials,
        page.color,
        page.pageIsPublic,
        page.imageUrls ?: ImageUrls.EMPTY,
        page.typeName,
        null,
    )
}
