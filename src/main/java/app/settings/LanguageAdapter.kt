/*
 * Shows the language list in a RecyclerView. Each row displays the translated name, and only the
 * selected entry shows a check icon. A tap passes that row's language to the activity's click
 * listener. The update method replaces the list wholesale.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterItemLanguageBinding
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import settings.MarkAsReadClickListener

class LanguageAdapter(
    private var languages: List<LanguagesResponse>,
    onClickListener: LanguageActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(onClickListener: LanguageActivity) : this(emptyList(), onClickListener)

    /** The loaded languages (LanguageActivity's observer); null shows none. */
    fun update(languages: List<LanguagesResponse>?) {
        // A null list becomes empty, so the row count is zero.
        this.languages = languages.orEmpty()
        // No diff is computed, so every row is rebound after each update.
        notifyDataSetChanged()
    }

    /**
     * The activity is kept as its MarkAsReadClickListener type, the interface every view holder
     * calls.
     */
    private val onClickListener: MarkAsReadClickListener = onClickListener

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LanguageViewHolder).let {
            with(it.binding) {
                // The position indexes the current list. Rows stay in step because update notifies
                // after swapping the list.
                languages[position].let { language ->
                    textView.text = language.displayedLanguageText
                    imageView.visibility =
                        if (language.selected) View.VISIBLE else View.GONE
                    holder.itemView.setOnClickListener {
                        // The first two arguments are null, and only the language reaches the
                        // listener.
                        holder.clickListener.onClickListener(null, null, language)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LanguageViewHolder(AdapterItemLanguageBinding.inflate(inflater, parent, false),onClickListener)
    }
}
