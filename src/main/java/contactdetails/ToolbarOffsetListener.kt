/*
 * Restyles the contact screen's toolbar as the app bar collapses or expands. On each offset change
 * it works out how much toolbar height is still visible and whether that counts as collapsed. Only
 * when that answer changes does it set the colors of the navigation icon and both menu items,
 * switch the status bar style and set the title. The last applied state is kept in the activity's
 * updateScheduled.
 */
package contactdetails

import androidx.core.content.ContextCompat
import app.databinding.ActivityContactDetailsBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(
    private val binding: ActivityContactDetailsBinding,
    private val activity: ContactDetailsActivity
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsingToolbar = binding.collapsingToolbar

        // verticalOffset is zero when fully expanded and negative when scrolled: height 600 at
        // offset -500 leaves 100, which is under 1.2 × a minimum height of 100, so it counts as
        // collapsed.
        val scrollRange = collapsingToolbar.height + verticalOffset

        // Switch to the collapsed look once the toolbar is almost fully collapsed
        val scheduledDownUpdate = scrollRange < 1.2 * collapsingToolbar.minimumHeight

        // Skipping an unchanged state avoids restyling on every offset event.
        if (activity.updateScheduled != scheduledDownUpdate) {
            activity.updateScheduled = scheduledDownUpdate

            val toolbar = binding.toolbar

            if (scheduledDownUpdate) {
                toolbar.navigationIcon?.setTint(ContextCompat.getColor(activity, R.color.action_color))
                activity.applyLightStatusBar()
                activity.bindMenuItemAction(R.color.action_color, activity.editSaveMenuItem)
                activity.bindMenuItemAction(R.color.action_color, activity.reportUserMenuItem)
                collapsingToolbar.title = activity.profileUser.displayName
            } else {
                toolbar.navigationIcon?.setTint(ContextCompat.getColor(activity, R.color.white))
                activity.clearLightStatusBar()
                activity.bindMenuItemAction(R.color.white, activity.editSaveMenuItem)
                activity.bindMenuItemAction(R.color.white, activity.reportUserMenuItem)
                // A single space keeps the expanded header untitled.
                collapsingToolbar.title = " "
            }
        }
    }
}
