package app.home.homepages

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.content.LatestBlogArticle
import app.content.actions.IntentNavigator
import com.bumptech.glide.RequestBuilder
import image.loader.ContactImageLoader

/** The teaser image's fallback: the same image as a person image (the widget holders' form). */
fun ContactImageLoader.createRequestListener(url: String) = loadPerson(url)

/**
 * loadWithListener with its fallback under the name ArticleAdapter passes. Inside its with(binding) the
 * owner is the content data binding's, which nothing sets: without one the image loads plainly.
 */
fun ContactImageLoader.loadWithListener(
    url: String,
    senderId: String,
    fileId: String?,
    lifecycleOwner: LifecycleOwner?,
    listener: RequestBuilder<Drawable>?
) = lifecycleOwner?.let { loadWithListener(url, senderId, fileId, it, fallback = listener) } ?: loadUrl(url)

/** The avatar with its letter fallback: bindNewsAvatar under the name ArticleAdapter calls. */
fun ContactImageLoader.loadPerson(avatarUrl: String?, initials: String?, color: String?, iconView: ImageView?, textView: TextView?) =
    bindNewsAvatar(avatarUrl, initials, color, iconView, textView)

/** Opens the article a blog widget row shows (TimelineFragment's form; no target, nothing opens). */
fun IntentNavigator.openArticle(article: LatestBlogArticle) {
    article.articleTarget?.params?.let { params ->
        openArticle(false, params.senderId ?: "", params.appId ?: "", params.id ?: "", null)
    }
}
