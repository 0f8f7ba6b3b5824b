/*
 * A DiffUtil callback for three item kinds, chosen by instance. For 0 and 1 it compares
 * WikiArticle items by id for identity and by equality for contents. For 2 it does the same with
 * Attachment. Any other value uses ListItem equality for both checks. Items of another type throw
 * ClassCastException.
 */
package app.wiki

import androidx.recyclerview.widget.DiffUtil
import app.ui.state.ListItem
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class WikiDiffCallback(private val instance: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (instance) {
            0, 1 -> areIdsEqual(oldItem as WikiArticle, newItem as WikiArticle)
            2 -> (oldItem as Attachment).id == (newItem as Attachment).id
            else -> oldItem as ListItem == newItem as ListItem
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when(instance) {
            0, 1 -> oldItem as WikiArticle == newItem as WikiArticle
            2 ->  oldItem as Attachment == newItem as Attachment
            else -> oldItem as ListItem == newItem as ListItem
        }

    private fun areIdsEqual(oldItem: WikiArticle, newItem: WikiArticle) = oldItem.id == newItem.id
}
