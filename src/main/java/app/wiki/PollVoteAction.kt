package app.wiki

import app.widget.WidgetRepository
import feed.adapter.FeedAdapter
import poll.WidgetCallback

/**
 * A poll vote (or its withdrawal) from the wiki article's content widgets: votes through the widget repository,
 * swaps the updated widget into the content list at [position], then lets the widget's row finish (as the
 * content app screen does).
 */
class PollVoteAction(
    private val fragment: WikiDetailFragment,
    private val widgetId: String,
    private val optionId: String,
    private val selected: Boolean,
    private val position: Int,
    private val uiCallBack: WidgetCallback
) {
    suspend fun invoke() {
        val repository = fragment.viewModel.widgetRepository
        repository.submitPollVote(widgetId, optionId, selected)
        (fragment.relatedAdapter.value as FeedAdapter).replaceItem(repository.loadWidget(widgetId), position)
        uiCallBack()
    }
}

/** A poll answer withdrawn (its vote id [answer]) from the wiki article's content widgets; as [PollVoteAction]. */
class PollAnswerAction(
    private val fragment: WikiDetailFragment,
    private val widgetId: String,
    private val optionId: String,
    private val answer: String?,
    private val position: Int,
    private val uiCallBack: WidgetCallback
) {
    suspend fun invoke() {
        val repository: WidgetRepository = fragment.viewModel.widgetRepository
        repository.deleteSelectedPollAnswers(widgetId, optionId, true, answer)
        (fragment.relatedAdapter.value as FeedAdapter).replaceItem(repository.loadWidget(widgetId), position)
        uiCallBack()
    }
}
