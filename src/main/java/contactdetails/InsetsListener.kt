/*
 * Fits the contact details header below the status bar. It stores the top system inset on the
 * activity, moves the expanded toolbar title and the toolbar's top margin by that amount, and then
 * returns insets with the system window part set to zero.
 */
package contactdetails

import app.util.dp
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import audio.WindowInsetsApi
import app.databinding.ActivityContactDetailsBinding
import app.core.JsonMapParser

class InsetsListener(
    private val binding: ActivityContactDetailsBinding,
    private val activity: ContactDetailsActivity
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        activity.topInset = insets.systemWindowInsetTop

        // The expanded title keeps a fixed distance from the top of the screen. Example: if 189.dp
        // comes to 567 px and the inset is 72 px, the margin is 495 px.
        binding.collapsingToolbar.setExpandedTitleMarginTop(
            189.dp - activity.topInset
        )

        val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = activity.topInset
        binding.toolbar.layoutParams = params

        // Before Android Q the system window insets are replaced with zeros directly; from Q on,
        // WindowInsetsApi.withZeroInsets is used instead.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            insets.replaceSystemWindowInsets(0, 0, 0, 0)
        else
            WindowInsetsApi.withZeroInsets(insets)
    }
}
