package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.channel.ui.BaseMessageViewHolder
import app.channel.ui.ClickActionListener
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.RecyclerView
import app.news.CommentLongClickListener
import app.ui.state.ContactViewHolder
import app.wiki.ActionDispatcher

/**
 * Adapter that ties row click handlers to its lifecycle owner and shares one click lock flag among
 * them.
 */
abstract class BindableViewHolderAdapter<DomainModel : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: ItemCallback<DomainModel>,
    lifecycleOwner: LifecycleOwner
) : PagedListAdapter<DomainModel, VH>(diffCallback), LifecycleObserver {

    // Subclasses keep their own (private) lifecycleOwner; the click helpers read this one.
    @JvmField
    val adapterLifecycleOwner: LifecycleOwner = lifecycleOwner

    @JvmField
    val clickLock = ActiveFlag()

    /**
     * The listener wraps the block in an ActionDispatcher and passes ON_RESUME as its event list,
     * unlike the companion helpers, which pass ON_DESTROY.
     */
    fun bindClickWhenResumed(
        holder: ContactViewHolder,
        block: () -> Any?
    ) = holder.rowView.setOnClickListener(
        ClickActionListener(
            6,
            this,
            ActionDispatcher(29, block, this),
            listOf(Lifecycle.Event.ON_RESUME)
        )
    )

    /** bindClickListener(this, holder, block), as the contact lists call it. */
    fun bindClickListener(holder: ContactViewHolder, block: () -> Any?) = bindClickListener(this, holder, block)

    /** The same, called on the holder (TimelineAdapter's composer row). */
    @JvmName("bindClickWhenResumedOnHolder") // the member above has the same JVM signature
    fun ContactViewHolder.bindClickWhenResumed(block: () -> Any?) = bindClickWhenResumed(this, block)

    /**
     * Sets the shared flag; ClickLockReleaser sets the same flag when one of its events arrives.
     */
    fun lockClicks() = clickLock.active.set(true)

    /** TimelineAdapter overrides this to feed its own differ. */
    open fun submitData(list: PagedList<DomainModel>) = submitList(list)

    companion object {
        @JvmStatic
        fun bindClickListener(
            adapter: BindableViewHolderAdapter<*, *>,
            holder: ContactViewHolder,
            // Returns the owner (e.g. the sheet it opened) whose ON_DESTROY unlocks clicks again.
            block: () -> Any?
        ) = holder.rowView.setOnClickListener(
            ClickActionListener(
                6,
                adapter,
                block,
                listOf(Lifecycle.Event.ON_DESTROY)
            )
        )

        // Long-click variant for message rows; the block (an ActionDispatcher or a plain block)
        // may return a LiveData that is observed until the lock is released.
        @JvmStatic
        fun bindLongClickListener(
            adapter: BindableViewHolderAdapter<*, *>,
            holder: BaseMessageViewHolder,
            block: () -> Any?
        ) = holder.rowView.setOnLongClickListener(
            CommentLongClickListener(
                2,
                adapter,
                block,
                listOf(Lifecycle.Event.ON_DESTROY)
            )
        )
    }
}
