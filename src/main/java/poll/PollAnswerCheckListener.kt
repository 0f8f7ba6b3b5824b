/*
 * Forwards a check or uncheck on a poll answer to the vote listener. A shared flag blocks a new
 * request while one is in progress.
 */
package poll

import android.widget.CompoundButton
import app.content.PollAnswer

class PollAnswerCheckListener(
    private val holder: PollAnswerViewHolder,
    private val listener: PollVoteUpdateListener,
    private val answer: PollAnswer,
    private val position: Int,
    private val selected: Boolean?,
    private val revotable: Boolean,
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    // Prevent multiple votes for the same widget
    if (holder.processingVote.value == false) {
      // Only a false flag lets a vote through, so a null value blocks it too. Nothing here sets
      // the flag back to false.
      holder.processingVote.postValue(true)
      // A check sends a vote with callback tag 0. The flag argument is true only when selected is
      // false and revotable is true. An uncheck sends the answer's voteId with callback tag 1.
      if (isChecked) {
        listener.notifyEventChanged(
            answer.widgetId,
            answer.optionId,
            position,
            selected == false && revotable,
            WidgetCallback(holder, 0),
        )
      } else {
        listener.notifyStatusChanged(position, answer.widgetId, answer.optionId, answer.voteId, WidgetCallback(holder, 1),
          )
      }
    }
  }
}
