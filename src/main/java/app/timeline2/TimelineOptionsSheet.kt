/*
 * Bottom sheet of per-item actions for a timeline entry. showSheet must run first to store the
 * item, callback and row flags, because onCreateDialog reads them when the dialog is built.
 * onCreateDialog inflates the layout, hides rows whose flag is false, and gives each remaining row
 * a BottomSheetClickListener with its own kind. That listener invokes the matching callback and
 * dismisses the sheet.
 */
package app.timeline2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.databinding.BottomSheetTimelineItemBinding as TimelineBottomSheetBinding
import app.comments.model.Labeled
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.FragmentManager

class TimelineOptionsSheet : BottomSheetDialogFragment() {
    lateinit var item: Labeled
    lateinit var callback: TimelineItemCallbacks

    /**
     * Flags are plain fields, not saved arguments, so a recreated sheet sees them all false.
     */
    var showPrimaryAction: Boolean = false
    var showSecondaryAction: Boolean = false
    var showTertiaryAction: Boolean = false

    lateinit var binding: TimelineBottomSheetBinding
    fun showSheet(
        fragmentManager: FragmentManager,
        moreOptionItem: Labeled,
        showPrimaryAction: Boolean,
        showSecondaryAction: Boolean = false,
        showTertiaryAction: Boolean,
        callback: TimelineItemCallbacks
    ) {
        this.callback = callback
        this.item = moreOptionItem
        this.showPrimaryAction = showPrimaryAction
        this.showSecondaryAction = showSecondaryAction
        this.showTertiaryAction = showTertiaryAction
        // Fields are set before show because onCreateDialog runs later and reads them.
        this.show(fragmentManager, "TimelineBottomSheet")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val dialogView = TimelineBottomSheetBinding.inflate(layoutInflater, null, false)
        binding = dialogView
        dialog.setContentView(dialogView.root)
        // A sheet the system recreates (rotation, restored process) has no item or callback, so it closes.
        if (!::callback.isInitialized) dismiss()

        // The time row is always active and maps to kind 0, the comment-added callback.
        binding.timeLayout.setOnClickListener(BottomSheetClickListener(this, 0))

        // Kind 1 routes to onCommentLiked and kind 2 to onCommentEdited.
        if (showSecondaryAction) {
            binding.weekdayLayout.setOnClickListener(BottomSheetClickListener(this, 1))
        } else {
            binding.weekdayLayout.visibility = View.GONE
        }

        if (showTertiaryAction) {
            binding.descriptionLayout.setOnClickListener(BottomSheetClickListener(this, 2))
        } else {
            binding.descriptionLayout.visibility = View.GONE
        }

        // Kind 3 falls into the listener's else branch, so the primary action calls
        // onCommentDeleted.
        if (showPrimaryAction) {
            binding.weekday.setOnClickListener(BottomSheetClickListener(this, 3))
        } else {
            binding.weekday.visibility = View.GONE
        }

        return dialog
    }
}
