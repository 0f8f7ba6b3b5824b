package section

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachments.LinkClickHandler
import app.core.BaseUrlResolver
import app.databinding.HomepageWidgetTeaserSlideBinding
import coil.ImageLoader
import coil.load
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide

/**
 * The homepage's hero-teaser section, shown above its widget feed: one row per slide with its image
 * and headline; a click opens the slide's url through the screen.
 */
class SectionAdapter : RecyclerView.Adapter<SectionAdapter.SlideHolder>() {

    class SlideHolder(val binding: HomepageWidgetTeaserSlideBinding) : RecyclerView.ViewHolder(binding.root)

    private var slides: List<HeroTeaserSlide> = emptyList()
    private var recyclerView: RecyclerView? = null
    private var baseUrlResolver: BaseUrlResolver? = null
    private var imageLoader: ImageLoader? = null
    private var linkClickHandler: LinkClickHandler? = null

    /**
     * A new landing page result: the section takes the list it is shown in and the sources of its
     * images (url resolver and loader); the widgets themselves go to the feed adapter.
     */
    fun setSources(result: Any?, recyclerView: RecyclerView, baseUrlResolver: BaseUrlResolver, imageLoader: ImageLoader) {
        this.recyclerView = recyclerView
        this.baseUrlResolver = baseUrlResolver
        this.imageLoader = imageLoader
    }

    /** The hero teaser slides to show; their clicks go to linkClickHandler. */
    fun setWidgetAdapter(
        slides: List<HeroTeaserSlide>,
        recyclerView: RecyclerView,
        baseUrlResolver: BaseUrlResolver,
        linkClickHandler: LinkClickHandler,
        imageLoader: ImageLoader
    ) {
        setSources(slides, recyclerView, baseUrlResolver, imageLoader)
        // the section goes in front of the list's feed here: the landing page result, whose observer does it too, gets no value
        recyclerView.adapter?.takeIf { it !is ConcatAdapter }?.let(::showAbove)
        this.linkClickHandler = linkClickHandler
        this.slides = slides
        notifyDataSetChanged()
    }

    /** Puts this section in front of feed in the list the section was given. */
    fun showAbove(feed: RecyclerView.Adapter<*>) {
        val list = recyclerView ?: return
        if (list.adapter === feed) list.adapter = ConcatAdapter(this, feed)
    }

    override fun getItemCount() = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlideHolder(HomepageWidgetTeaserSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        val slide = slides[position]
        holder.binding.titleText.text = slide.headline
        // The slide image's path, as the compose hero teaser builds it.
        val path = "/web/hero-teaser-image/" + slide.imageId + "?contentType=" + slide.imageContentType
        val loader = imageLoader
        if (slide.imageId != null && loader != null) {
            holder.binding.firstImage.load(baseUrlResolver?.resolveBaseUrl(path) ?: path, loader)
        }
        holder.binding.root.setOnClickListener { slide.url?.let { linkClickHandler?.openUrl(it) } }
    }
}
