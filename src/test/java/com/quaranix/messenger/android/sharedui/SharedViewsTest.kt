package com.quaranix.messenger.android.sharedui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LatestWikisWidgetBinding
import app.databinding.MessagingAttachmentMessageViewBinding
import app.sync.Failed
import app.sync.NotDownloaded
import app.sync.Progress
import app.sync.Started
import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.databinding.PollAnswerBindingImpl
import app.content.PollAnswer
import poll.PollAnswerViewHolder
import poll.PollAnswersAdapter
import poll.PollVoteUpdateListener
import poll.WidgetCallback
import app.widget.decor.ScrollToFirstPositionObserver
import com.quaranix.geiger.engage.android.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.quaranix.messenger.android.views.LoadingIndicator
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import image.loader.ImageViewFallbackListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The shared views: the loading spinner, a list that follows its data, a list with an empty view, an image with a text fallback. */
// The plain Application until the app's own is in the build.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loadingIndicatorSpinsOnlyWhileVisible() {
        val indicator = LoadingIndicator(context, Robolectric.buildAttributeSet().build())
        assertEquals(View.GONE, indicator.visibility)

        indicator.visible = true
        assertEquals(View.VISIBLE, indicator.visibility)
        val spin = indicator.animation
        assertNotNull(spin)
        // The same value again does not restart the spin.
        indicator.visible = true
        assertTrue(spin === indicator.animation)

        indicator.visible = false
        assertEquals(View.GONE, indicator.visibility)
        assertNull(indicator.animation)
    }

    @Test
    fun listScrollsToItsFirstItemWhenItsDataChanges() {
        val scrolledTo = mutableListOf<Int>()
        val list = RecyclerView(context)
        list.layoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(rv: RecyclerView, state: RecyclerView.State?, position: Int) {
                scrolledTo += position
            }
        }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val data = MutableLiveData<Any>()
        ScrollToFirstPositionObserver(owner, data, list)

        data.value = listOf("a", "b")
        assertEquals(listOf(0), scrolledTo)
    }

    @Test
    fun widgetListShowsItsEmptyTextUntilItemsArrive() {
        val root = LayoutInflater.from(context).inflate(R.layout.adapter_item_widget_latest_wikis, null)
        val binding = LatestWikisWidgetBinding(root)
        binding.title = MutableLiveData("Wikis")
        binding.emptyText = MutableLiveData("No articles")
        binding.executePendingBindings()
        assertEquals("Wikis", binding.titleText.text.toString())

        var count = 0
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val list = binding.recyclerView
        list.emptyView = binding.subtitleText
        list.adapter = adapter
        assertEquals(View.VISIBLE, binding.subtitleText.visibility)
        assertEquals("No articles", binding.subtitleText.text.toString())
        assertEquals(View.GONE, list.visibility)

        count = 2
        adapter.notifyItemRangeInserted(0, 2)
        assertEquals(View.GONE, binding.subtitleText.visibility)
        assertEquals(View.VISIBLE, list.visibility)
        // Moves keep the state; removing the last items shows the empty text again.
        adapter.notifyItemMoved(0, 1)
        assertEquals(View.VISIBLE, list.visibility)
        count = 0
        adapter.notifyItemRangeRemoved(0, 2)
        assertEquals(View.VISIBLE, binding.subtitleText.visibility)
    }

    @Test
    fun failedImageGivesWayToItsFallbackText() {
        val image = ImageView(context)
        val fallback = TextView(context).apply { visibility = View.INVISIBLE }
        val listener = ImageViewFallbackListener(image, fallback, "AB")

        assertTrue(listener.onLoadFailed(GlideException("no image"), "url", DrawableImageViewTarget(image), true))
        assertEquals(View.INVISIBLE, image.visibility)
        assertEquals(View.VISIBLE, fallback.visibility)
        assertEquals("AB", fallback.text.toString())

        // A later load that succeeds shows the image again and leaves the drawable to Glide.
        assertFalse(listener.onResourceReady(ColorDrawable(), "url", DrawableImageViewTarget(image), DataSource.REMOTE, true))
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.INVISIBLE, fallback.visibility)
    }

    @Test
    fun farSmoothScrollJumpsNearItsTargetFirst() {
        val list = RecyclerView(context)
        val manager = SmootherScrollingLinearLayoutManager(context)
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 200
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 40 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 200, 400)

        // 30 items away: a plain smooth scroll at the full duration.
        list.smoothScrollToPosition(30)
        assertEquals(300, manager.scrollDuration)
        list.stopScroll()

        // 150 items away: a jump to 5 short of the target; later scrolls keep the full duration.
        list.smoothScrollToPosition(150)
        assertEquals(300, manager.scrollDuration)
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 200, 400)
        assertTrue(145 in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition())
    }

    @Test
    fun pollAnswerShowsItsVoteCountOnlyWithResults() {
        val binding = PollAnswerBindingImpl(LayoutInflater.from(context).inflate(R.layout.adapter_item_poll_answer, null))
        val holder = PollAnswerViewHolder(binding, MutableLiveData(false))
        val answers = listOf(PollAnswer("o1", "w1", "Yes", 3, true, "v1"))
        val listener = object : PollVoteUpdateListener {
            override fun notifyEventChanged(str: String?, str2: String?, i: Int, z: Boolean, callback: WidgetCallback?) {}
            override fun notifyStatusChanged(i: Int, str: String?, str2: String?, str3: String?, callback: WidgetCallback?) {}
        }
        fun bind(showResults: Boolean) =
            PollAnswersAdapter(4, answers, listener, false, false, showResults, false, 0, MutableLiveData(false)).onBindViewHolder(holder, 0)

        // Without results the chosen answer fills its bar and the count is hidden.
        bind(false)
        assertEquals(View.GONE, binding.votesText.visibility)
        assertEquals(100, binding.progressBar.progress)
        assertTrue(binding.answerCheck.isChecked)

        bind(true)
        assertEquals(View.VISIBLE, binding.votesText.visibility)
        assertEquals("3", binding.votesText.text.toString())
        assertEquals(4, binding.progressBar.max)
        assertEquals(3, binding.progressBar.progress)
    }

    @Test
    fun attachmentInfoFollowsItsTransfer() {
        val info = MessagingAttachmentMessageViewBinding.inflate(LayoutInflater.from(context), android.widget.FrameLayout(context), false).attachmentInfo
        info.attachment = Attachment(id = "a1", channelId = "c1", name = "plan.pdf", length = 0L)
        assertEquals("plan.pdf", info.binding.nameView.text.toString())
        assertEquals("PDF", info.binding.fileInfoView.text.toString())

        info.fileTransferStatus = NotDownloaded
        assertEquals(View.VISIBLE, info.binding.downloadAttachmentButton.visibility)
        assertEquals(View.GONE, info.binding.downloadProgress.visibility)
        info.fileTransferStatus = Started()
        assertEquals(View.GONE, info.binding.downloadAttachmentButton.visibility)
        assertEquals(View.VISIBLE, info.binding.downloadProgress.visibility)
        info.fileTransferStatus = Progress(40)
        assertEquals(40, info.binding.downloadProgress.progress)
        // A failed transfer offers the failed button, not the retry one.
        info.fileTransferStatus = Failed
        assertEquals(View.VISIBLE, info.binding.downloadFailedButton.visibility)
        assertEquals(View.GONE, info.binding.downloadAttachmentButton.visibility)
        assertEquals(View.GONE, info.binding.downloadProgress.visibility)
    }
}
