/*
 * Row holder for one poll answer, carrying the vote-in-progress flag that all sibling rows share.
 */
package poll

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PollAnswerBinding

class PollAnswerViewHolder(
    internal val binding: PollAnswerBinding,
    val processingVote: MutableLiveData<Boolean>,
) : RecyclerView.ViewHolder(binding.root)
