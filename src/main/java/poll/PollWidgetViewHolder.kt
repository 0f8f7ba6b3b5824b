/*
 * Binds a poll widget's question, description, badges and a nested list of answers built from the
 * entry's payload. The holder owns the processingVote flag. It passes the flag to each
 * PollAnswersAdapter it creates and observes it forever, refreshing the answer list whenever the
 * value changes. Each bind unregisters the previous bind's observer before adding its own, so one
 * holder has at most one observer registered.
 */
package poll

import com.quaranix.messenger.android.io.persistence.data.PollWidgetSettings
import app.attachments.LinkClickHandler
import app.content.actions.DeepLinkRouter
import app.databinding.WidgetPollItemBinding
import app.ui.model.PollWidgetAnswerUiModel
import app.ui.model.WidgetEntry
import app.views.ViewUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import feed.adapter.BindingViewHolder
import io.noties.markwon.Markwon
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import com.quaranix.geiger.engage.android.R

/**
 * [BindingViewHolder] for a poll widget showing its answers.
 */
class PollWidgetViewHolder(
    binding: WidgetPollItemBinding,
    markwon: Markwon,
    private val urlNavigator: DeepLinkRouter,
    private val spacingItemDecoration: RecyclerView.ItemDecoration,
    private val onPollVoteUpdateListener: PollVoteUpdateListener,
) :
    BindingViewHolder(binding),
    LinkClickHandler {

  /**
   * Starts false so votes are allowed. It outlives rebinds and is shared by every adapter this
   * holder creates.
   */
  private val processingVote = MutableLiveData(false)

  /**
   * Kept so the next bind can unregister it. observeForever has no lifecycle, so unremoved
   * observers would pile up with each rebind.
   */
  private var voteObserver: Observer<Boolean>? = null

  override fun bind(
      widget: WidgetEntry,
      position: Int,
  ) {
    val binding = binding as WidgetPollItemBinding
    // The cast requires poll entries to carry PollWidgetSettings; other settings types throw.
    val settings = widget.settings as PollWidgetSettings

    binding.title.text = settings.question
    binding.description.text = settings.description
    ViewUtils.setTextOrHide(binding.title, settings.question)
    ViewUtils.setTextOrHide(binding.description, settings.description)

    ViewUtils.setVisible(
        binding.pollClosed,
        settings.frozen == true,
    )

    ViewUtils.setVisible(
        binding.anonymous,
        settings.anonymous == true,
    )

    // A null maxAnswers, or one of 1 or less, hides the badge.
    ViewUtils.setVisible(
        binding.maxVotes,
        settings.maxAnswers?.let { it > 1 } == true,
    )

    // The text is set even while the badge is hidden.
    binding.maxVotes.text =
        binding.root.resources.getString(
            R.string.widget_poll_badge_votes,
            settings.maxAnswers,
        )

    // Without this payload type, the layout manager and adapter from an earlier bind stay in
    // place.
    if (widget.payload is PollWidgetAnswerUiModel) {
            binding.optionsRecyclerView.layoutManager =
          NonScrollingLinearLayoutManager(binding.root.context)

      // remove old stacked recyclerview decorations!!
      binding.optionsRecyclerView.removeItemDecoration(spacingItemDecoration)

      // Removing the decoration first keeps exactly one copy on a rebound holder; adding alone
      // would stack the spacing.
      binding.optionsRecyclerView.addItemDecoration(spacingItemDecoration)

      val feedAnswers = widget.payload as PollWidgetAnswerUiModel
      val totalAnswers = feedAnswers.totalAnswers
      val answers = feedAnswers.pollAnswer

      // frozen becomes locked, voteLimitReached becomes revotable, and maxAnswers above 1 becomes
      // multiSelect.
      binding.optionsRecyclerView.adapter =
          PollAnswersAdapter(
              totalAnswers,
            answers,
            onPollVoteUpdateListener,
            settings.frozen,
            feedAnswers.voteLimitReached,
            settings.showResults,
            settings.maxAnswers?.let { it > 1 },
            position,
            processingVote,
          )
    }

    // The previous observer is removed before a new one is added, so each flag change refreshes
    // the adapter once.
    voteObserver?.let { processingVote.removeObserver(it) }
    // Both values trigger a full refresh of the answer rows; a null value is ignored.
    val observer = Observer<Boolean> {
      it?.let {
        if (it) {
          binding.optionsRecyclerView.adapter?.notifyDataSetChanged()
        } else {
          binding.optionsRecyclerView.adapter?.notifyDataSetChanged()
        }
      }
    }
    voteObserver = observer
    // The observer stays registered until the next bind removes it.
    processingVote.observeForever(observer)
  }

  override fun openUrl(url: String) {
    // Deep links are handed to the router as they are.
    this.urlNavigator.openDeepLink(url)
  }

  companion object {
    private const val DEFAULT_INDEX = 0

  }
}
