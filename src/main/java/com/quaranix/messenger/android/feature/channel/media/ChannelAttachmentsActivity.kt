/*
 * Shows a channel's media in a three-column grid and opens a tapped item in the media viewer. The
 * activity binds its view model to the layout and mirrors the view model's title into the toolbar.
 * Each attachment list the view model emits replaces the adapter's content. The channel id travels
 * in the launching intent under the "channelId" extra, and the view model reads it back from its
 * saved state.
 */
package com.quaranix.messenger.android.feature.channel.media

import app.content.actions.IntentNavigator
import allapps.GeneratedActivityBase as BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ImageListener
import channel.attachments.AttachmentsAdapter as ChannelAttachmentsAdapter
import channel.attachments.ChannelAttachmentsSpanSizeLookup
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityChannelAttachmentsBinding
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding
import coil.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core.BaseUrlResolver
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class ChannelAttachmentsActivity : BaseActivity(R.layout.activity_channel_attachments, 5), ImageListener {

    @Inject
    lateinit var coilImageLoader: ImageLoader

    @Inject
    lateinit var baseUrlResolver: BaseUrlResolver

    private val binding by viewBinding(ActivityChannelAttachmentsBinding::bind)
    private val toolBarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
    private val viewModel: ChannelAttachmentsViewModel by viewModels()

    /** The adapter's holder (the span size lookup reads it). */
    @JvmField val adapter = lazy { ChannelAttachmentsAdapter(this) }
    private val attachmentsAdapter by adapter

    /**
     * Three columns is only the default; how many columns each cell spans is decided by the lookup
     * set in onCreate.
     */
    private val layoutManager by lazy { GridLayoutManager(this, 3) }

    /**
     * ImageListener callback: passes the tapped position together with the full list, not a single
     * item, to the navigator's media opener.
     */
    override fun onItemsUpdated(position: Int, list: List<*>) {
        navigator.openMedia(position, list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Needed so that the LiveData bound in the layout is observed
        binding.lifecycleOwner = this

        // Set before the layout manager is attached to the recycler view, so the first layout pass
        // already uses the custom span sizes.
        layoutManager.spanSizeLookup = ChannelAttachmentsSpanSizeLookup(this)
        binding.recyclerView.also {
            it.layoutManager = layoutManager
            it.adapter = attachmentsAdapter
            it.emptyView = binding.titleText
        }

        toolBarBinding.also {
            viewModel.title.observe(this) { res -> it.titleText = res }
            it.backButton.setOnClickListener { finish() }
        }

        // Every emission replaces the adapter's content through swap; the list comes from the view
        // model's switchMap over the channel id.
        viewModel.attachments.observe(this) { attachmentsAdapter.swap(it) }
    }
}

/** The media of a channel (the chat screen's menu opens it). */
fun IntentNavigator.showChannelAttachments(channelId: String) =
    open(ChannelAttachmentsActivity::class) { putExtra("channelId", channelId) }
