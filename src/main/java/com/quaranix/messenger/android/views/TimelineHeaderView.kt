package com.quaranix.messenger.android.views

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.content.actions.FeatureManager
import app.content.TimelineItem
import app.databinding.TimelineHeaderBinding2
import app.db.migration.SharedPrefsStorage
import app.timeline2.TimelineItemCallbacks
import app.timeline2.TimelinePostActionListener
import image.loader.ContactImageLoader
import app.onboard.ActionClickListener
import app.views.TimelineSenderClickListener

/**
 * Header of a timeline post (view_timeline_header): author avatar and name, the recipient when the
 * post went to a page or community, the creation time and the more-options button. The layouts of
 * the post, shared-post, wiki, page, event and file-details items hold it.
 */
class TimelineHeaderView(context: Context, attrs: AttributeSet?) : app.views.BaseRelativeLayout(context, attrs, 0, 0, 3) {
    private val binding: TimelineHeaderBinding2 =
        TimelineHeaderBinding2.inflate(LayoutInflater.from(context), this, true)

    fun getBinding(): TimelineHeaderBinding2 = binding

    /** Set by BaseRelativeLayout's injection (its default variant). */
    lateinit var imageLoader: ContactImageLoader
    lateinit var preferences: SharedPrefsStorage
    lateinit var settings: FeatureManager
    val featureManager get() = settings

    /** The item bound and its more-options callback (the options sheet: ActionClickListener kind 21). */
    lateinit var item: TimelineItem
    lateinit var callback: TimelineItemCallbacks

    /**
     * The item's author, recipient and age; a tap on the author or recipient opens it, the more button the
     * item's options.
     */
    fun bind(item: TimelineItem, moreOptionsCallback: TimelineItemCallbacks, onClickTimelineItemAuthor: TimelinePostActionListener) {
        binding.nameText.text = item.author.displayName
        binding.subtitleText.text = item.recipient?.displayName
        binding.timeText.text = DateUtils.getRelativeTimeSpanString(item.created)
        this.item = item
        callback = moreOptionsCallback
        binding.avatarBinding.root.setOnClickListener(TimelineSenderClickListener(item.author, onClickTimelineItemAuthor, 0))
        binding.nameText.setOnClickListener(TimelineSenderClickListener(item.author, onClickTimelineItemAuthor, 1))
        binding.subtitleText.setOnClickListener(TimelineSenderClickListener(item.recipient, onClickTimelineItemAuthor, 2))
        // the more button (moreImageView)
        binding.avatarImage.setOnClickListener(ActionClickListener(21, context, this))
    }

    /** The detail cards' form (their argument names): as [bind] above. */
    fun bind(timelineItem: TimelineItem, bindTimelineItem: TimelineItemCallbacks, onClickTimelineItem: Any) =
        bind(timelineItem, bindTimelineItem, onClickTimelineItem as TimelinePostActionListener)

    /** Whether the sender may be followed from here (the file screen's "subscribingEnabled" extra); nothing reads it yet. */
    var subscribingEnabled: Boolean = false

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
