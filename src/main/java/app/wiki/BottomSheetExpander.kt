/*
 * Makes a bottom sheet dialog open at full height. On show, it finds the design_bottom_sheet view,
 * sets its height to MATCH_PARENT and switches its behavior to the expanded state.
 */
package app.wiki

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.quaranix.geiger.engage.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander(private val self: WikiArticleSheet) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams makes the view apply the changed height.
            it.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
