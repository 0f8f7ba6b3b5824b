/*
 * Builds a bottom sheet of three clickable rows and hides some of them according to two complexity
 * levels read from the fragment arguments. The layout is inflated without a parent and set as the
 * dialog content. The fragment itself handles clicks on all three rows, passes each click on to
 * externalClickListener and then closes the sheet.
 */
package app.biometric

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.BottomSheetAppLockOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class ComplexityBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    var externalClickListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val binding = BottomSheetAppLockOptionsBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        // A missing argument falls back to LOW, but valueOf throws IllegalArgumentException for
        // any stored string that is not a PasswordStrength name after upper-casing.
        val appLockComplexity = arguments?.getString("key_password_complexity", "LOW") ?: "LOW"
        val appLockComplexityNumeric = PasswordStrength.valueOf(appLockComplexity.uppercase(Locale.US))

        val restrictionComplexity =
            arguments?.getString("key_restriction_password_complexity", "LOW") ?: "LOW"
        val restrictionComplexityNumeric = PasswordStrength.valueOf(restrictionComplexity.uppercase(Locale.US))

        // Both when blocks only ever hide rows, so their effects add up: app lock MEDIUM with
        // restriction HIGH hides subtitleText and titleText, leaving only actionText.
        when (appLockComplexityNumeric) {
            PasswordStrength.LOW -> binding.titleText.visibility = View.GONE
            PasswordStrength.MEDIUM -> binding.subtitleText.visibility = View.GONE
            PasswordStrength.HIGH -> binding.actionText.visibility = View.GONE
        }

        when (restrictionComplexityNumeric) {
            PasswordStrength.LOW -> { /* Do nothing */ }
            PasswordStrength.MEDIUM -> binding.titleText.visibility = View.GONE
            PasswordStrength.HIGH -> {
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
        }

        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.actionText.setOnClickListener(this)

        dialog.setContentView(binding.root)

        return dialog
    }

    /**
     * Forwards the clicked row to the external listener, if one is set, and then always dismisses
     * the sheet.
     */
    override fun onClick(v: View?) {
        externalClickListener?.onClick(v)
        dismiss()
    }
}
