package app.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ViewGrayListSeparatorBinding

/**
 * Separator row that shows a header text above a group of contacts.
 */
class ContactItemView(context: Context) : FrameLayout(context, null, 0, 0) {

  /**
   * Inflated on first use and attached to this frame.
   */
  val binding by lazy { ViewGrayListSeparatorBinding.inflate(LayoutInflater.from(context), this, true) }

  // full width, height wraps the separator text
  init {
    // Set up front because the view serves as a header that may be measured before being attached
    // to a parent.
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  fun setText(text: String) {
    binding.separatorText.text = text
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }

}
