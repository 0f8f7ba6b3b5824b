/*
 * Draws a section header in the share list: one header view, inflated once, is handed to
 * HeaderItemDecoration, which asks isHeader about each child row to decide where that header goes.
 */
package app.sharereceiver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.HeaderItemDecoration
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel

class SectionHeaderDecoration(context: Context, private val viewModel: ShareReceiverViewModel) : HeaderItemDecoration() {

    // Inflates a header view for the RecyclerView
    private val headerView = SpacedFrameLayout(context)
        .also { headerView ->
            LayoutInflater.from(context).inflate(R.layout.view_section_header_decoration, headerView, true)
        }

    override fun getHeaderView(): View = headerView

    override fun isHeader(child: View, parent: RecyclerView) : Boolean {
        // A header only applies in share-files mode, where a null or false value counts as off,
        // and only for a child whose span index is 1.
        if (viewModel.shareFilesMode.value == true && HeaderItemDecoration.getSpanIndex(child) == 1) return true
        return false
    }
}
