/*
 * A full-width frame layout that inflates the group separator binding into itself and sets the
 * separator text. The init block is declared above binding, so the layout params are set before
 * inflation.
 */
package allapps

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewAppsGroupSeparatorBinding as NonNativeAppViewBinding

class NonNativeAppView @JvmOverloads constructor(context: Context) :
    FrameLayout(context) {

    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    val binding = NonNativeAppViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: String) {
        binding.separatorText.text = text
    }
}
