package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.TimelineHeaderBinding2

/**
 * Header of a timeline post (view_timeline_header): author avatar and name, the recipient when the
 * post went to a page or community, the creation time and the more-options button. The layouts of
 * the post, shared-post, wiki, page, event and file-details items hold it.
 */
class TimelineHeaderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val binding: TimelineHeaderBinding2 =
        TimelineHeaderBinding2.inflate(LayoutInflater.from(context), this, true)

    fun getBinding(): TimelineHeaderBinding2 = binding

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
