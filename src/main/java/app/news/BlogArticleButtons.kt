package app.news

import app.api.PayloadEvent
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.launch

// The article screen's buttons (BlogArticleClickListener kinds 3-5): translate runs the translation job; the podcast
// row plays the article's audio (PodcastAudioLauncher) and pauses it.
fun BlogArticleDetailsViewModel.eventDispatcher() {
    launch {
        BlogArticleTranslationJob(this@eventDispatcher).run()
        // the job keeps its result on the stored article: that is what the screen shows and what the next tap reads
        articleSource.value?.data?.id?.let(newsRepository.newsDao::getById)?.let { PayloadEvent(it) }
            ?.also(articleDetailsLiveData::postValue)?.also(mediatorArticle::postValue)
    }
}

fun BlogArticleDetailsViewModel.interact() = PodcastAudioLauncher(this)()

fun BlogArticleDetailsViewModel.performAction() = pausePlayback()
