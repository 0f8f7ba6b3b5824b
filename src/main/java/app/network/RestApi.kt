package app.network

import com.quaranix.messenger.android.io.persistence.data.TeaserImage

/** Server paths of stored files, relative to the tenant (the image loaders resolve the base url). */
object RestApi {

    /** A teaser image: its sender's document (as LatestBlogArticle builds its wide teaser's url). */
    fun path(image: TeaserImage): String = "/web/senders/${image.senderId}/documents/${image.fileId}"
}
