/*
 * When invoked, submits a poll vote through the view model's widget repository using the three
 * stored values.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel

class WikiArticleLoadLambda(
    private val model: WikiArticleViewModel,
    private val targetId: String,
    private val senderId: String,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        model.widgetRepository.submitPollVote(targetId, senderId, enabled)
    }
}
