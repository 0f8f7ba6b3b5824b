/*
 * Click listener for news rows: case 0 opens the bound item, and any other index passes its sender
 * id to onBlogChangeAuthor. Both do nothing while the holder has no item.
 */
package app.news

import android.view.View

class NewsItemClickListener(
    private val viewHolder: BlogPostViewHolder,
    private val adapter: NewsItemAdapter,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(p1: View?) {
        when (caseIndex) {
            0 -> with(viewHolder) {
                val item = this.item ?: return@with
                adapter.newsItemClickedHandler.onNewsItemClick(item)
            }
            else -> with(viewHolder) {
                val item = this.item ?: return@with
                adapter.newsItemClickedHandler.onBlogChangeAuthor(item.news.senderId)
            }
        }
    }
}
