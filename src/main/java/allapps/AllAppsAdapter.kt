/*
 * Shows a flat list of AppResponse items as grouped cards, where consecutive items with the same
 * group form one visual section. submitList replaces the backing list and rebinds every row.
 * onCreateViewHolder inflates each row binding and ties it to the parent's view-tree lifecycle
 * owner so LiveData bindings update. onBindViewHolder fills in the title, picks an icon by key and
 * shows or hides the external-link marker. It also chooses the background from the row's place
 * within its group and sends taps through AppClickDispatcher kind 0 to appClickHandler.
 */
package allapps

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import app.databinding.AdapterItemAllAppsBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import recycler.PreviewAdapter
import recycler.RecyclerViewHolder
import ui.selectableBackground
import app.api.TranslationsRepository

class AllAppsAdapter(
    appClickHandler: AllAppsFragment,
    val translationsRepository: TranslationsRepository
) : PreviewAdapter() {

    /**
     * The fragment is stored only as an AppClickHandler, so AllAppsFragment must implement that
     * type; every holder built in onCreateViewHolder receives this same reference.
     */
    val appClickHandler: AppClickHandler = appClickHandler

    /**
     * Backing list read by getItemCount and onBindViewHolder; submitList changes its contents in
     * place.
     */
    val apps = ArrayList<AppResponse>()

    override fun getItemCount(): Int = apps.size

    /** Shows [list] (AllAppsFragment's loaded apps) in place of the current apps. */
    fun submitList(list: List<AppResponse>) {
        apps.clear()
        apps.addAll(list)
        // A full refresh is needed because the list was changed in place, and a row's neighbours
        // decide its background, so any row may need rebinding.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AppViewHolder.
        holder as AppViewHolder
        val item = apps[position]
        // Short-circuiting on the first and last positions avoids reading index -1 or size; for
        // groups [A, A, B], row 0 is top only, row 1 bottom only, and row 2 both.
        val isTopItem = position == 0 || (apps[position - 1].group != item.group)
        val isBottomItem = position == apps.size - 1 || (apps[position + 1].group != item.group)

        val b = holder.binding
        // A new listener is made on every bind so a recycled holder dispatches the item it
        // currently shows, not an earlier one.
        b.root.setOnClickListener(AppClickDispatcher(0, holder, item))
        // The title goes through a fresh MutableLiveData that the binding observes using the
        // lifecycle owner set at creation.
        b.setTitle(MutableLiveData(item.displayName))

        // Any key not listed falls back to the wiki icon.
        b.icon.setImageResource(
            when (item.key) {
                "timeline" -> R.drawable.ic_timeline_app
                "blog" -> R.drawable.ic_blog_app
                "wiki" -> R.drawable.ic_wiki_app
                "events" -> R.drawable.ic_events_app
                "list" -> R.drawable.ic_list_app
                "file-library" -> R.drawable.ic_documents_app
                "form" -> R.drawable.ic_form_app
                "forum" -> R.drawable.ic_forum_app
                "content" -> R.drawable.ic_content_app
                "championship" -> R.drawable.ic_champions_app
                "task" -> R.drawable.ic_tasks_app
                else -> R.drawable.ic_wiki_app
            }
        )
        // The external-link marker is hidden for keys in FeedsViewModel.ALLOWED_APP_IDS and shown
        // for every other key.
        b.externalLinkIcon.visibility = if (FeedsViewModel.ALLOWED_APP_IDS.contains(item.key)) View.GONE else View.VISIBLE

        // A single-item section gets fully rounded corners, the ends get top or bottom shapes, and
        // middle rows get a white container. The end cases clear the container background because
        // a recycled holder may still carry the white from an earlier middle-row bind.
        if (isTopItem && isBottomItem) {
            b.container.background = null
            b.card.background =
                ContextCompat.getDrawable(b.root.context, R.drawable.section_item_all_round_background)
        } else if (isTopItem) {
            b.container.background = null
            b.card.background =
                ContextCompat.getDrawable(b.root.context, R.drawable.section_item_top_background)
        } else if (isBottomItem) {
            b.container.background = null
            b.card.background =
                ContextCompat.getDrawable(b.root.context, R.drawable.section_item_bottom_background)
        } else {
            b.container.setBackgroundColor(
                ContextCompat.getColor(
                    b.root.context,
                    R.color.background_white
                )
            )
            b.card.setBackgroundResource(b.card.selectableBackground())
        }

        // Applies the binding now so the row is complete before it is laid out, instead of on the
        // next frame.
        b.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolder {
        return AppViewHolder(
            AdapterItemAllAppsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ).apply {
                setLifecycleOwner(parent.findViewTreeLifecycleOwner())
            },
            appClickHandler,
            translationsRepository
        )
    }

}
