package app.podcast

import androidx.core.view.isVisible
import app.databinding.PodcastStatusBinding
import app.news.PodcastUiState

/**
 * The article screen's podcast row (ArticleDetailsHandler, kind 8: the view model's visibility state): the detail
 * part (pause) shows while the audio plays, the subtitle part while the audio file downloads.
 */
class PodcastStatusHandler(private val binding: PodcastStatusBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as PodcastUiState? ?: return
        binding.detailLayout.isVisible = state.isPlayingPodcastAudio
        binding.subtitleLayout.isVisible = state.isDownloadingPodcastFile
    }
}
