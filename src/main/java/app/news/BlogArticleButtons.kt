package app.news

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.launch

// The article screen's buttons (BlogArticleClickListener kinds 3-5): translate runs the translation job; the podcast
// row plays the article's audio (PodcastAudioLauncher) and pauses it.
fun BlogArticleDetailsViewModel.eventDispatcher() {
    launch { BlogArticleTranslationJob(this@eventDispatcher).run() }
}

fun BlogArticleDetailsViewModel.interact() = PodcastAudioLauncher(this)()

fun BlogArticleDetailsViewModel.performAction() = pausePlayback()
