package app.api

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

/**
 * A DAO whose rows carry a like count: the timeline item, wiki article and file details DAOs
 * store the server's count by item id and return how many rows changed.
 */
interface CommentDao {
    fun updateLikeCount(id: String, likes: LikeCountResponse): Int
}
