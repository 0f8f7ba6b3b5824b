package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.channel.ui.BaseMessageViewHolder
import app.channel.ui.ClickActionListener
import app.data.ChannelListStore
import app.news.CommentLongClickListener
import app.ui.state.ContactViewHolder
import app.wiki.ActionDispatcher

/**
 * Adapter that ties row click handlers to its lifecycle owner and shares one click lock flag among
 * them.
 */
abstract class BindableViewHolderAdapter(
    diffCallback: ItemDiffCallback<DomainModel>,
    @JvmField val lifecycleOwner: LifecycleOwner
) : ChannelListStore(diffCallback), LifecycleObserver {

    @JvmField
    val clickLock = ActiveFlag()

    /**
     * The listener wraps the block in an ActionDispatcher and passes ON_RESUME as its event list,
     * unlike the companion helpers, which pass ON_DESTROY.
     */
    fun bindClickWhenResumed(
        holder: ContactViewHolder,
        block: () -> Unit
    ) = holder.rowView.setOnClickListener(
        ClickActionListener(
            6,
            this,
            ActionDispatcher(29, block, this),
            listOf(Lifecycle.Event.ON_RESUME)
        )
    )

    /**
     * Sets the shared flag; ClickLockReleaser sets the same flag when one of its events arrives.
     */
    fun lockClicks() = clickLock.active.set(true)

    companion object {
        @JvmStatic
        fun bindClickListener(
            adapter: BindableViewHolderAdapter,
            holder: ContactViewHolder,
            block: () -> Unit
        ) = holder.rowView.setOnClickListener(
            ClickActionListener(
                6,
                adapter,
                block,
                listOf(Lifecycle.Event.ON_DESTROY)
            )
        )

        // Long-click variant for message rows; it takes an already built ActionDispatcher rather
        // than a plain block.
        @JvmStatic
        fun bindLongClickListener(
            adapter: BindableViewHolderAdapter,
            holder: BaseMessageViewHolder,
            block: ActionDispatcher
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
