/*
 * Builds Glide requests for avatars, covers, thumbnails and attachment images, and binds some of
 * them directly into views. Remote urls pass through imageUrlFormatter.resolveBaseUrl and often
 * get an imageSize query parameter from appendImageSize, while urls containing the app's own
 * package string load as local files. bindAvatar, bindImage and loadContactImage also show or hide
 * a label or placeholder view depending on whether a url is present. loadUrl, loadThumbnail,
 * loadWithListener and similar methods return an unfinished request that the caller completes with
 * into(). cacheImage hands a CacheWriter to a new thread, which calls back into fetchBitmap and
 * cacheFile.
 */
package image.loader

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner

import app.content.Contact
import app.core.BaseUrlResolver
import app.core.PreviewUrlBuilder
import app.core.UserColorHelper
import app.logging.Logger
import app.sync.CapabilityCache
import app.ui.ImageTransitionFactory
import app.util.dp

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.ImageLoaderViewModel

import java.io.File
import java.util.Locale

import kotlin.concurrent.thread


class ContactImageLoader(
    application: Context,
    val glide: RequestManager,
    viewmodel: ImageLoaderViewModel,
    @Suppress("UNUSED_PARAMETER") previewManager: CapabilityCache,
    val attachmentsImageUrlFormatter: PreviewUrlBuilder,
    val contactUtils: UserColorHelper,
    val imageUrlFormatter: BaseUrlResolver,
) {
    /**
     * Kept as given and used for the cache directory, for fetchBitmap and for the context-bound
     * request in loadPlaceholder.
     */
    val context: Context = application
    val viewModel: ImageLoaderViewModel = viewmodel

    fun bindContact(contact: Contact, avatarImage: ImageView?, avatarLabel: TextView?) =
        bindAvatar(contact.avatar, contact.color, contact.displayNameInitials, avatarImage, avatarLabel)

    // A group channel has no picture or initials: the plain colour circle.
    fun bindGroup(avatarImage: ImageView?, avatarLabel: TextView?) = bindAvatar(null, null, "", avatarImage, avatarLabel)

    // The article screen's names (ArticleDetailsHandler): an author's avatar; the teaser image with a smaller
    // size of it while it loads.
    fun loadAvatar(avatarUrl: String?, initials: String?, color: String?, iconView: ImageView?, textView: TextView?) =
        bindNewsAvatar(avatarUrl, initials, color, iconView, textView)

    fun loadImage(url: String, senderId: String, fileId: String?, lifecycleOwner: LifecycleOwner, fallback: RequestBuilder<Drawable>?) =
        loadWithListener(url, senderId, fileId, lifecycleOwner, fallback)

    fun sizeFor(url: String): RequestBuilder<Drawable> = glide.load(buildUrl(url, "S"))

    // A news/wiki sender's avatar (the shared-wiki card's form of bindAvatar).
    fun bindNewsAvatar(avatarUrl: String?, initials: String?, color: String?, iconView: ImageView?, textView: TextView?) =
        bindAvatar(avatarUrl, color, initials.orEmpty(), iconView, textView)

    /**
     * Either draws a colour circle and shows the initials in avatarLabel, or loads the avatar
     * circle-cropped and hides the label. Nothing happens without an ImageView.
     */
    fun bindAvatar(
        avatarUrl: String?,
        color: String?,
        displayNameInitials: String,
        avatarImage: ImageView?,
        avatarLabel: TextView?,
    ) {
        if (avatarImage == null) return
        // DST keeps only the destination pixels, so a tint set on the view does not colour the
        // avatar.
        avatarImage.imageTintMode = PorterDuff.Mode.DST
        // A blank url such as "  " counts as missing here, unlike in bindImage.
        if (avatarUrl.isNullOrBlank()) {
            if (avatarLabel != null) {
                avatarLabel.text = displayNameInitials.uppercase(Locale.getDefault())
                avatarLabel.visibility = View.VISIBLE
            }
            glide.load(ColorDrawable(contactUtils.parseColor(color)))
                .apply(RequestOptions().fitCenter().circleCrop())
                .into(avatarImage)
            return
        }

        avatarLabel?.visibility = View.GONE
        // Clears the previous bitmap so that an earlier image does not stay visible while the new
        // request loads.
        avatarImage.setImageBitmap(null)
        // Images stored by the app itself are loaded from the local file.
        val request = if (avatarUrl.contains("net.example.chatclient")) {
            loadFile(avatarUrl)
        } else {
            loadUrl(appendImageSize(appendImageSize(Uri.parse(avatarUrl), "M"), "L").toString())
        }
        request.apply(RequestOptions().fitCenter().circleCrop())
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .into(avatarImage)
    }

    /**
     * Rectangle form of bindAvatar with 4dp rounded corners. The title is written to the label
     * only when there is no url; otherwise the label is passed to ImageViewFallbackListener and
     * not changed here.
     */
    fun bindImage(
        url: String?,
        title: String?,
        color: String?,
        avatarImage: ImageView?,
        avatarLabel: TextView?,
    ) {
        if (avatarImage == null) return
        avatarImage.imageTintMode = PorterDuff.Mode.DST
        // Only null or "" take the colour branch, so a blank string is still requested as a url.
        if (url.isNullOrEmpty()) {
            glide.load(ColorDrawable(contactUtils.parseColor(color)))
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        avatarImage.context.dp(4),
                    ),
                )
                .into(avatarImage)
            avatarLabel?.let {
                it.visibility = View.VISIBLE
                it.text = title
            }
        } else {
            loadUrl(url)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        avatarImage.context.dp(4),
                    ),
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(ImageViewFallbackListener(avatarImage, avatarLabel, title))
                .into(avatarImage)
        }
    }

    /**
     * Uses a request manager tied to context instead of the injected glide, and sets only a
     * placeholder, with no error drawable.
     */
    fun loadPlaceholder(url: String) =
        Glide.with(context)
            .load(url)
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .apply(RequestOptions().placeholder(R.drawable.ic_image_place_holder))

    /**
     * Unlike loadUrl, this uses the image placeholder for both the placeholder and the error,
     * caches all variants on disk and adds no dontAnimate.
     */
    fun loadPerson(url: String) =
        glide.load(imageUrlFormatter.resolveBaseUrl(url))
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().placeholder(R.drawable.ic_image_place_holder).error(R.drawable.ic_image_place_holder))

    /** The file details screen's name for [loadUrl]. */
    fun load(url: String) = loadUrl(url)

    /**
     * Resolves the url without adding any imageSize, so a caller that wants a size must already
     * have it in the url.
     */
    fun loadUrl(url: String) =
        glide.load(imageUrlFormatter.resolveBaseUrl(url))
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .dontAnimate()
            .apply(RequestOptions().placeholder(R.drawable.ic_person_placeholder).error(R.drawable.ic_person_placeholder))

    fun loadFile(path: String) =
        glide.load("file://$path")

    fun withLargeSize(uri: Uri): Uri =
        appendImageSize(uri, "L")

    /**
     * Decodes as a Bitmap with an optional center crop. An empty imageSize loads the plain
     * resolved url.
     */
    fun loadThumbnail(url: String, imageSize: String) =
        glide.asBitmap().optionalCenterCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(buildUrl(url, imageSize))
            .addListener(QuietImageListener())

    fun loadWithSize(url: String, imageSize: String) =
        glide.asGif()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(buildUrl(url, imageSize))

    fun buildUrl(url: String, imageSize: String): Uri =
        if (imageSize.isEmpty()) {
            Uri.parse(imageUrlFormatter.resolveBaseUrl(url))
        } else {
            appendImageSize(appendImageSize(Uri.parse(imageUrlFormatter.resolveBaseUrl(url)), imageSize), "L")
        }

    /**
     * On failure, ImageLoadListener shows fallback in the target when fileId is null. Otherwise it
     * starts loading the file's state through viewModel and observes that state with
     * lifecycleOwner.
     */
    fun loadWithListener(
        url: String,
        senderId: String,
        fileId: String?,
        lifecycleOwner: LifecycleOwner,
        fallback: RequestBuilder<Drawable>?,
    ) = glide.load(imageUrlFormatter.resolveBaseUrl(url))
        .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(RequestOptions().placeholder(R.drawable.ic_image_place_holder).error(R.drawable.ic_image_place_holder))
        .listener(ImageLoadListener(lifecycleOwner, fallback, viewModel, fileId, senderId))

    /**
     * Shows the cover image, or the imageNoCover view when the contact has no cover. INVISIBLE
     * keeps the layout space of both views.
     */
    fun loadContactImage(
        contact: Contact,
        imagePageCover: AppCompatImageView?,
        imageNoCover: View?,
    ) {
        if (imagePageCover == null) return
        val url = contact.cover
        if (url.isNullOrBlank()) {
            imagePageCover.visibility = View.INVISIBLE
            imageNoCover?.visibility = View.VISIBLE
            return
        }
        imagePageCover.visibility = View.VISIBLE
        imageNoCover?.visibility = View.INVISIBLE
        loadThumbnail(url, "XL").into(imagePageCover)
        // Uses the same local-file test as bindAvatar. Only the remote branch gets the gradient
        // error drawable and the XL size.
        val request = if (url.contains("net.example.chatclient")) {
            loadFile(url)
        } else {
            glide.load(
                imageUrlFormatter.resolveBaseUrl(
                    appendImageSize(appendImageSize(Uri.parse(url), "XL"), "L").toString(),
                ),
            )
                .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
                .dontAnimate()
                .apply(RequestOptions().error(R.drawable.page_cover_gradient_background))
        }
        imagePageCover.setImageBitmap(null)
        request
            .apply(RequestOptions().fitCenter())
            .transition(GenericTransitionOptions.with(ImageTransitionFactory()))
            .into(imagePageCover)
    }

    /**
     * Does nothing for a blank url, or when the cache file for the url's modified value already
     * exists, so each version is downloaded once.
     */
    fun cacheImage(url: String?, id: String, folder: String) {
        if (url.isNullOrBlank()) return
        val contextWrapper = ContextWrapper(context)
        // The folder directory must exist before CacheWriter opens its FileOutputStream, which
        // does not create parent directories.
        val subDir = File(contextWrapper.cacheDir, folder)
        if (!subDir.exists()) {
            subDir.mkdirs()
        }
        val file = cacheFile(url, id, folder)
        if (file.exists()) return
        if (file.path.contains(id) && file.path.contains(folder)) file.delete()
        // The image is downloaded and written on a background thread.
        thread(block = CacheWriter(this, url, id, folder))
    }

    fun cacheFile(url: String?, contactId: String, folder: String?): File {
        val name = "$folder${File.separator}$contactId-${Uri.parse(url ?: "").getQueryParameter("modified")}.jpg"
        return File(ContextWrapper(context).cacheDir, name)
    }

    /**
     * Blocks the calling thread until Glide finishes, which is why CacheWriter calls it from its
     * background thread. Any failure is logged and returns null.
     */
    fun fetchBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null
        Glide.get(context)
        return try {
            val request = glide.asBitmap().load(url)
            val futureTarget = request.submit()
            try {
                val bitmap = futureTarget.get()
                // Copied before the target is cleared, because clearing lets Glide reuse the
                // original bitmap. A missing config falls back to ARGB_8888.
                bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            } finally {
                glide.clear(futureTarget)
            }
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
    }

    companion object {
        // Adds the imageSize query parameter unless the uri already has a non-blank one.
        @JvmStatic
        fun appendImageSize(uri: Uri, imageSize: String): Uri {
            var result = uri
            val imageSizeParam = result.getQueryParameter("imageSize")
            if (imageSizeParam.isNullOrBlank()) {
                result = result.buildUpon().also { it.appendQueryParameter("imageSize", imageSize) }.build()
            }
            return result
        }
    }
}
