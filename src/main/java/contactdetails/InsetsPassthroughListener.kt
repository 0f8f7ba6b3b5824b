/*
 * Serves as a view's insets listener, and its construction-time variant is only switched on
 * without affecting the result passed back to the view.
 */
package contactdetails

import android.view.View
import android.view.WindowInsets

class InsetsPassthroughListener(private val variant: Int) : View.OnApplyWindowInsetsListener {

    // Every variant hands the insets on unchanged
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return when (variant) {
            0 -> insets
            1 -> insets
            else -> insets
        }
    }

}
