/*
 * A Runnable that scrolls a comments list back to its first item for a given paged list. Its only
 * constructor stores the fragment, the list and the view binding in untyped fields and sets kind
 * to 2. run casts them back before deciding whether to scroll.
 */
package app.dispatch2

import androidx.paging.PagedList
import app.databinding.CommentsFragmentBinding
import com.quaranix.messenger.android.feature.home.news.CommentsFragment

class DeferredAction : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    constructor(fragment: CommentsFragment, z: Boolean, items: PagedList<*>, binding: CommentsFragmentBinding) {
        this.kind = 2
        this.owner = fragment
        this.flag = z
        this.payload = items
        this.target = binding
    }

    override fun run() {
        when (this.kind) {
            else -> {
                val fragment = this.owner as CommentsFragment

                val items: Collection<*> = this.payload as PagedList<*>

                val binding = this.target as CommentsFragmentBinding

                // An empty list leaves isPosting set, so the scroll waits for a later list that
                // has items.
                if (fragment.isPosting || this.flag) {
                    if (!items.isEmpty()) {
                        binding.commentsList.scrollToPosition(0)

                        fragment.isPosting = false
                    }
                }
            }
        }
    }
}
