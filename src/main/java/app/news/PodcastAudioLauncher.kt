/*
 * Chooses a podcast language for the current news article and starts audio playback, inside the
 * view model's scope, from a URL built from the stored domain, the article id and that language.
 */
package app.news

import androidx.lifecycle.viewModelScope
import app.content.News
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class PodcastAudioLauncher(
    private val viewModel: BlogArticleDetailsViewModel
) {
    operator fun invoke() {
        val data = viewModel.articleSource.value?.data as News?
        val articlePodcastLanguages = data?.podcastLanguages
        viewModel.setVisibilityState(false, true)
        // Prefers the first podcast language that, uppercased, equals the content language and is
        // in the active languages. Otherwise it uses the default entry's language, or "unknown" if
        // there is none.
        val selectedLanguage = articlePodcastLanguages?.firstOrNull { response ->
            response.language.uppercase(Locale.ROOT) == viewModel.sharedPrefsStorage.contentLanguage &&
                viewModel.sharedPrefsStorage.activeLanguages.contains(response.language.uppercase(Locale.ROOT))
        }?.language ?: articlePodcastLanguages?.firstOrNull { it.default }?.language ?: "unknown"

        (viewModel.articleSource.value?.data as News?)?.id?.let { articleId ->
            val url = "https://${viewModel.sharedPrefsStorage.domain}" +
                "/web/articles/audio/blog-articles/$articleId/$selectedLanguage"
            viewModel.viewModelScope.launch {
                ArticlePlaybackAction(viewModel, url).invoke()
            }
        }
    }
}
