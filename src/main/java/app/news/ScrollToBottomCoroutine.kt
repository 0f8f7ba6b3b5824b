/*
 * A suspend function object that waits five seconds and then fades out the comments
 * scroll-to-bottom overlay; cancelling its coroutine during the wait skips the fade.
 */
package app.news

import app.views.fadeOut
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToBottomCoroutine(private val commentsFragment: CommentsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5_000)
        commentsFragment.binding.scrollToBottomOverlay.fadeOut()
    }
}
