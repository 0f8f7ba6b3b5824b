/*
 * Feeds the full-screen photo pager, where each page binds one ImageSource into a zoomable
 * PhotoView. Images are appended through add, which rebinds all pages. onBindViewHolder then
 * chooses a loading path for each image: it prefers a local file, and otherwise fetches the remote
 * URL with a spinner placeholder and a load listener that gets the page position and a kind
 * number. Taps on an image are routed through a ClickHandler built on this adapter.
 */
package app.image

import allapps.ClickHandler
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.core.PreviewUrlBuilder
import com.bumptech.glide.RequestBuilder
import app.databinding.PhotoDetailsBinding
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.github.chrisbanes.photoview.PhotoView
import image.loader.ContactImageLoader
import di.AppComponent

class PhotoDetailsAdapter(val imageLoader: ContactImageLoader, val attachmentsImageUrlFormatter: PreviewUrlBuilder, val onImageClickListener: PhotoDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The photo screen's form: the loader and url builder from the app component it was injected with. */
    constructor(activity: PhotoDetailActivity) : this(
        AppComponent.contactImageLoaderProvider(activity.storageComponentHolder.scope.component).get(),
        activity.storageComponentHolder.scope.component.urlFormatterProvider.get() as PreviewUrlBuilder,
        activity
    )

    /**
     * Read by position in onBindViewHolder. It is public and mutable, so code that changes it
     * directly must notify the adapter itself.
     */
    @JvmField
    val images = ArrayList<ImageSource>()

    /** Adds the screen's images as pages. */
    fun add(list: List<ImageSource>) {
        images.addAll(list)
        // Rebinds every page, not only the appended ones. Nothing checks for duplicates, so an
        // image added twice shows as two pages.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return images.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only ever creates PhotoViewHolder.
        val holder = holder as PhotoViewHolder
        val image: ImageSource = images.get(position)
        // Only the exact type image/gif counts as animated, so a null MIME type takes the
        // still-image path.
        val isGif = image.originalMimeType == "image/gif"
        val downloadUrl = image.downloadUrl
        val view: PhotoDetailsBinding = holder.binding
        // This is the same adapter, because onCreateViewHolder hands this to each holder.
        val adapter: PhotoDetailsAdapter = holder.adapter
        val localUri = image.localUri
        // A local file is loaded directly, whether or not it is a GIF. A remote GIF goes to
        // showGif, using an empty URL if downloadUrl is null. A remote still image gets a
        // timestamp query; for example, pic.png with modified 42 becomes pic.png?timestamp=42.
        if (localUri != null && isGif) {
            adapter.imageLoader.loadFile(localUri).into(view.imageView)
        } else if (isGif) {
            // The adapter position lets the load listener refer to this page. It is -1
            // (NO_POSITION) if the holder is being removed.
            adapter.showGif(downloadUrl ?: "", view.imageView, holder.getAdapterPosition())
        } else if (localUri != null) {
            adapter.imageLoader.loadFile(localUri).into(view.imageView)
        } else {
            adapter.showImage(StringBuilder().append(downloadUrl).append("?timestamp=").append(image.modified).toString(), view.imageView, holder.getAdapterPosition())
        }
        // A new listener is set on every bind, replacing the one left from the page's previous
        // image.
        view.imageView.setOnClickListener(ClickHandler(adapter, 27))
    }

    // Loads an animated image, showing a white spinner until it is ready
    private fun showGif(url: String, view: PhotoView, position: Int) {
        // Loading is skipped when the view has no context.
        if (view.context != null) {
            val request = imageLoader.loadWithSize(url, "")
            val progress = CircularProgressDrawable(view.context)
            progress.strokeWidth = 5.0f
            progress.centerRadius = 70.0f
            // With -1 as an ARGB int (0xFFFFFFFF), the spinner is fully opaque. It is started here
            // so it animates while it stands in as the placeholder, with a stroke of 5 px and a
            // radius of 70 px.
            progress.setColorSchemeColors(-1)
            progress.start()
            (request.placeholder(progress) as RequestBuilder<Drawable>).listener(ImageLoadListener(this, position, 0)).into(view)
        }
    }

    // Loads a still image through the attachment URL formatter, showing a white spinner until it is ready
    private fun showImage(url: String, view: PhotoView, position: Int) {
        val context = view.context
        if (context != null) {
            // Unlike showGif, the URL, which already carries the timestamp query, first goes
            // through the formatter and is loaded with loadPlaceholder. The listener gets kind 1
            // instead of 0.
            val formattedUrl = attachmentsImageUrlFormatter.buildUrl(url)
            val request = imageLoader.loadPlaceholder(formattedUrl)
            val progress = CircularProgressDrawable(context)
            progress.strokeWidth = 5.0f
            progress.centerRadius = 70.0f
            progress.setColorSchemeColors(-1)
            progress.start()
            (request.placeholder(progress) as RequestBuilder<Drawable>).listener(ImageLoadListener(this, position, 1)).into(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        // Passing false for attaching lets RecyclerView attach the item view itself, while the
        // parent still supplies the layout params from the item XML.
        val inflate: PhotoDetailsBinding = PhotoDetailsBinding.inflate(inflater, parent, false)
        // The holder keeps this adapter so onBindViewHolder can reach its loaders.
        return PhotoViewHolder(this, inflate)
    }
}
