/*
 * Shows a paged list of document files in a RecyclerView. Rows are compared through one shared
 * diff callback, which matches them by file id and treats them as unchanged when the data classes
 * are equal. Each row is inflated into a file item binding and filled from its file's name,
 * content-type icon and author. Clicks on the row and on its menu icon go, with the holder and the
 * file, to the fragment passed in as the click target.
 */
package app.documents

import androidx.recyclerview.widget.DiffUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import app.databinding.DocumentsAppFileItemBinding
import app.icons.IconUtils as IconResolver
import app.views.ViewUtils.dpToPx
import com.quaranix.geiger.engage.android.R

class DocumentFilesAdapter(
    onClickFile: DocumentsAppFragment,
    val isSectionEnabled: Boolean,
    val isMoreEnabled: Boolean
) : PagedListAdapter<FileListItem, FileViewHolder>(diffCallback as DiffUtil.ItemCallback<FileListItem>) {

    private val onClickFile: CallRequest = onClickFile

    init {
        setHasStableIds(false)
    }

    override fun getItemId(position: Int): Long {
        // Placeholder rows, rows without a file and files with a null id all give 0, because
        // hashCode of null is 0.
        return getItem(position)?.file?.id.hashCode().toLong()
    }

    override fun onBindViewHolder(
        holder: FileViewHolder,
        position: Int
    ) {
        val firstItem = position == 0
        val lastItem = position == itemCount - 1

        // Null items (paged-list placeholders) and rows without a file return before anything is
        // bound.
        val item = getItem(position) ?: return
        val file = item.file ?: return

        with(holder.binding) {
            // Title
            dateView.text = file.name

            // Icon
            val type = file.toAttachment().contentType
            iconView.setImageResource(IconResolver.resourceFor(type, file.folder == true))

            itemLayout.setOnClickListener(FileActionClickListener(holder, file, 0))
            if (holder.isSelectable) {
                itemLayout.apply {
                    val params = layoutParams as RelativeLayout.LayoutParams
                    params.marginStart = dpToPx(16)
                    params.marginEnd = dpToPx(16)
                    // Reassigning the params makes the view request a new layout; changing the
                    // fields in place would not do that.
                    layoutParams = params

                    // The first-row check runs before the last-row check, so a one-row list gets
                    // the top background. In a list of 5, position 4 gets the bottom background
                    // and positions 1 to 3 plain white.
                    background = root.run {
                        if (firstItem) ContextCompat.getDrawable(
                            context,
                            R.drawable.section_item_top_background
                        )
                        else if (lastItem) ContextCompat.getDrawable(
                            context,
                            R.drawable.section_item_bottom_background
                        )
                        else ColorDrawable(Color.WHITE)
                    }
                }
            }

            titleView.text = file.authorName
            // The author line shows only when an author name exists and the holder is highlighted.
            titleView.visibility = if (file.authorName != null && holder.isHighlighted)
                View.VISIBLE else View.GONE

            menuIcon.setOnClickListener(FileActionClickListener(holder, file, 1))
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FileViewHolder(
        DocumentsAppFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClickFile, isSectionEnabled, isMoreEnabled
    )

    companion object {
        val diffCallback = DocumentsDiffCallback()
    }

}
