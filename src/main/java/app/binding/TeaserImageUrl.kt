package app.binding

import com.quaranix.messenger.android.io.persistence.data.TeaserImage

/** The large form of a teaser image, as LatestBlogArticleResponse.teaserImageUrl builds it. */
fun TeaserImage.imageUrlOf(): String = "/web/senders/$senderId/documents/$fileId?type=L"
