package teaser

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.content.actions.DeepLinkRouter
import app.databinding.HomepageWidgetTeaserBinding
import app.db.migration.SharedPrefsStorage
import app.ui.model.WidgetEntry
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import com.quaranix.messenger.android.io.persistence.data.TeaserWidgetSettings
import feed.adapter.BindingViewHolder
import feed.adapter.WidgetAppType
import image.loader.ContactImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The homepage teaser widget: its slides in a pager with tabs; tapping a slide opens its link. With
 * more than one slide and an auto-play delay, the pager moves on every autoPlayDelay seconds.
 */
class TeaserWidgetViewHolder(
    binding: HomepageWidgetTeaserBinding,
    private val imageLoader: ContactImageLoader,
    private val urlNavigator: DeepLinkRouter,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val mainDispatcher: CoroutineContext,
    private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner,
) : BindingViewHolder(binding), CoroutineScope {

    var job: Job = SupervisorJob()
    var autoScrollEnabled = false

    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    override fun bind(widget: WidgetEntry, pos: Int) {
        val settings = widget.settings as TeaserWidgetSettings
        val binding = binding as HomepageWidgetTeaserBinding
        binding.teaserPager.adapter = SlideAdapter(settings.slides)
        TabLayoutMediator(binding.teaserTabs, binding.teaserPager) { _, _ -> }.attach()
        // A rebound holder drops the old scroll loop before a new one can start.
        job.cancel()
        job = SupervisorJob()
        autoScrollEnabled = settings.slides.size > 1 && settings.autoPlayDelay > 0
        if (autoScrollEnabled) launch { scrollSlides(settings) }
    }

    suspend fun scrollSlides(settings: TeaserWidgetSettings) {
        val pager = (binding as HomepageWidgetTeaserBinding).teaserPager
        while (true) {
            delay((settings.autoPlayDelay * 1000).toLong())
            pager.currentItem = (pager.currentItem + 1) % settings.slides.size
        }
    }

    override fun recycle() {
        job.cancel()
    }

    private inner class SlideAdapter(private val slides: List<TeaserSlide>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = slides.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val slide = slides[position]
            val image = holder.itemView as ImageView
            slide.image?.let { imageLoader.loadUrl(it).into(image) }
            image.contentDescription = slide.alt ?: slide.headline
            image.setOnClickListener { slide.url?.let { urlNavigator.openDeepLink(it) } }
        }
    }
}
