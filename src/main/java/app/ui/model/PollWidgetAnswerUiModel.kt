/*
 * Poll widget content: total answer count, whether the vote limit is reached, and the answers.
 */
package app.ui.model

data class PollWidgetAnswerUiModel(
        val totalAnswers: Int,
        val voteLimitReached: Boolean,
        val pollAnswer: List<app.content.PollAnswer>
) : WidgetContent()
