/*
 * Binds each poll answer to a row with its text, vote count, progress bar and check control. Their
 * look and enabled state follow the lock, results and selection settings. Every row gets the same
 * processingVote flag and a new PollAnswerCheckListener on each bind, so a vote from any row
 * blocks the others until the flag is false again.
 */
package poll

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.content.PollAnswer
import app.databinding.PollAnswerBinding
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R

class PollAnswersAdapter(
    private val totalVotes: Int,
    private val answers: List<PollAnswer>,
    private val onPollVoteUpdateListener: PollVoteUpdateListener,
    private val locked: Boolean?,
    private val revotable: Boolean,
    private val showResults: Boolean?,
    private val multiSelect: Boolean?,
    private val widgetPosition: Int,
    private val processingVote: MutableLiveData<Boolean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int = answers.size

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
  ) {
    // The cast holds because onCreateViewHolder only creates PollAnswerViewHolder.
    val answerHolder = (holder as PollAnswerViewHolder)
    val answer = answers[position]
    val onPollVoteUpdateListener = onPollVoteUpdateListener
    val revotable = revotable
    val multiSelect = multiSelect
    // This shadows the row index with the widget's position, so the check listener gets the widget
    // position and not the answer's row.
    val position = widgetPosition

    answerHolder.binding.answerText.text = answer.answer

    // The vote count is only visible when results are shown
    val voteCount = (answer.voteCount ?: 0).toString()
    // The count text is always set, with a null count shown as "0"; only its visibility depends on
    // showResults.
    answerHolder.binding.votesText.text = voteCount
    ViewUtils.setVisible(answerHolder.binding.votesText, showResults == true)

    // With results shown, the bar is the raw vote count against max totalVotes, so 3 votes of 12
    // fills a quarter. Otherwise a selected answer shows 100 of 100 and any other answer 0. A null
    // showResults counts as false.
    var progress = if (showResults == true) answer.voteCount ?: 0 else if (answer.selected == true) 100 else 0
    answerHolder.binding.progressBar.progress = progress
    answerHolder.binding.progressBar.max = if (showResults == true) totalVotes else 100

    val isChecked = answer.selected
    // A row is disabled when the poll is locked, or in a multi-select poll when this answer is not
    // selected and revotable is true. That flag receives voteLimitReached, so at the limit only
    // already selected answers stay enabled. A null selected never disables a row through this
    // clause.
    val disabled = locked == true || (answer.selected == false && revotable && multiSelect == true)

    // Disabled or unselected rows get the neutral tint and plain border. A null selected on an
    // enabled row takes the action-colour style.
    val resource: Drawable? = if (disabled || isChecked == false) {
        val context = answerHolder.binding.root.context
        answerHolder.binding.progressBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.n35))
        answerHolder.binding.progressBar.alpha = 1f
        ContextCompat.getDrawable(answerHolder.binding.root.context, R.drawable.bordered_background)
    } else {
        val context = answerHolder.binding.root.context
        answerHolder.binding.progressBar.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.action_color))
        // Alpha is faded on this branch and restored on the other when a view is rebound.
        answerHolder.binding.progressBar.alpha = 0.1f
        ContextCompat.getDrawable(
            answerHolder.binding.root.context,
            R.drawable.bordered_background_action_color_with_alpha,
        )
    }

    answerHolder.binding.root.background = resource

    // A square check marks multi-select polls; null or false multiSelect gets the round one.
    val buttonContainer =
        if (multiSelect == true) {
            ContextCompat.getDrawable(answerHolder.binding.root.context, R.drawable.checkbox_square)
        } else {
            ContextCompat.getDrawable(answerHolder.binding.root.context, R.drawable.checkbox_round)
        }

    answerHolder.binding.answerCheck.setButtonDrawable(buttonContainer)
    answerHolder.binding.answerCheck.isEnabled = !disabled
    // The old listener is detached first so setting isChecked on a recycled row does not fire it
    // and send a vote.
    answerHolder.binding.answerCheck.setOnCheckedChangeListener(null)
    answerHolder.binding.answerCheck.isChecked = isChecked == true

    // multiSelect is passed as the listener's selected argument.
    answerHolder.binding.answerCheck.setOnCheckedChangeListener(
        PollAnswerCheckListener(answerHolder, onPollVoteUpdateListener, answer, position, multiSelect, revotable))
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
  ): RecyclerView.ViewHolder {
    val binding = PollAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // Every holder receives the adapter's single processingVote instance.
    return PollAnswerViewHolder(binding, processingVote)
  }
}
