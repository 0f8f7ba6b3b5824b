package app.news

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.content.News
import app.content.Sender
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BlogArticleMediaViewModel(
    @JvmField
    val model: BlogArticleDetailsViewModel
) : MediatorLiveData<Any?>() {

    lateinit var mediaStateTarget: Sender

    lateinit var mediaStateSource: News

    init {
        with(model) {
            // Add LiveData source to the mediator
            addSource(mediatorArticle, BlogArticleLoadCallback(this@BlogArticleMediaViewModel, 0)::invoke)
            addSource(articleSource, BlogArticleLoadCallback(this@BlogArticleMediaViewModel, 1)::invoke)
            // Launch coroutine in the view model's scope
            viewModelScope.launch(block = PodcastLabelsLambda(model, null) as suspend CoroutineScope.() -> Unit)
            // Registers the article's view model with the player's listeners only if the service is
            // already available; a null service skips registration.
            mediaPlaybackServiceStarter.service?.blogMarker = this
        }
    }
}
