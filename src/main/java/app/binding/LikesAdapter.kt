/*
 * Feeds like items into user reaction rows and is also the coroutine scope those rows launch
 * contact lookups on. Launches run on the injected context under one parent job tied to the
 * owner's lifecycle, so pending lookups end with it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.content.actions.FeatureManager
import app.core.BindableViewHolderAdapter
import app.databinding.UserReactionItemBinding
import app.db.migration.SharedPrefsStorage
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.timeline2.TimelinePostActionListener
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.bookmark.BookmarkBase
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import image.loader.ContactImageLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LikesAdapter(
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: ContactImageLoader,
    private val coroutineCtx: CoroutineContext,
    val reactionsViewModel: ReactionsViewModel,
    private val onClickSender: TimelinePostActionListener,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val featureManager: FeatureManager
) : BindableViewHolderAdapter<ListItem, ViewHolder>(DIFF_CALLBACK, lifecycleOwner), CoroutineScope {

    /**
     * A plain Job rather than a supervisor, so an uncaught failure in one launch cancels the job
     * and every other launch.
     */
    private val job = Job()

    /**
     * All launches share one parent job, which is cancelled when the lifecycle owner is destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // After this the job stays cancelled, so any later launch on this adapter starts
                // already cancelled.
                job.cancel()
            }
        })
    }

    companion object {
        private val DIFF_CALLBACK = BookmarkBase()
    }

    /**
     * Every holder is built by onCreateViewHolder below, so the ContactViewHolder cast holds at
     * all positions.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ContactViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = UserReactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter passes itself so the holder can launch on its scope and reach the view
        // model.
        return LikeViewHolder(binding, imageLoader,this,onClickSender,sharedPrefsStorage,featureManager)
    }
}
