/*
 * A full-width, wrap-height row that inflates the group separator layout into itself and offers
 * setters for its two text views.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewSearchFiltersGroupSeparatorBinding

class FilterItemView(context: Context) : FrameLayout(context, null, 0, 0) {
    val binding = ViewSearchFiltersGroupSeparatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Writes the title into subtitleText; the description setter below writes titleText.
     */
    fun setFilterTitle(text: String) {
        binding.subtitleText.text = text
    }

    fun setFilterDescription(text: String) {
        binding.titleText.text = text
    }

    init {
        layoutParams = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            MarginLayoutParams.WRAP_CONTENT,
        )
    }
}
