/*
 * Collects a reason for reporting an item and sends it through ReportItemViewModel together with
 * the anonymous toggle. The action button follows whether the text field holds non-blank text. A
 * true reportSuccess closes the screen, and each errorMessage is shown as a short toast.
 */
package com.quaranix.messenger.android.feature.home.timeline.reportitem

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityReportItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import allapps.GeneratedActivityBase

class ReportItemActivity : GeneratedActivityBase(R.layout.activity_report_item, 24) {
    private val binding by viewBinding(ActivityReportItemBinding::bind)

    private val viewModel: ReportItemViewModel by viewModels()

    private var reportUserOrPost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(binding.toolbar)
        intent?.apply {
            getBooleanExtra("blockUserOrPost", false)
            reportUserOrPost = getBooleanExtra("reportUserOrPost", false)
        }

        supportActionBar?.apply {
            // Uses the report title when reportUserOrPost is true; otherwise it uses the block
            // string followed by the literal " Post".
            title = if (reportUserOrPost) getString(R.string.report_title) else getString(R.string.shared_block) + " Post"
        }

        binding.editText.addTextChangedListener(
            onTextChanged = { text, _, _, _ -> binding.actionButton.isEnabled = !text.isNullOrBlank() }
        )
        // The listener fires only on later edits, so the button's starting state is set here from
        // the current text.
        binding.actionButton.isEnabled = !binding.editText.text.isNullOrBlank()

        binding.actionButton.setOnClickListener {
            if (binding.editText.isEnabled())
                viewModel.submitReport(message = binding.editText.text?.toString(), anonymous = binding.toggle.isChecked)
        }

        viewModel.errorMessage.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })

        // A false result leaves the screen open so the user can send again.
        viewModel.reportSuccess.observe(this, Observer { success ->
            if (success) {
                finish()
            }
        })
    }
}
