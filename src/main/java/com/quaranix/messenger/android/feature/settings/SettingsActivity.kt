/*
 * Builds the settings screen from fixed rows, each with a title, a subtitle and a click that opens
 * another activity. Push state comes from an Rx boolean preference turned into LiveData, which
 * toggles a notice. A feedback reminder row, with a picker backed by an integer preference,
 * appears only when the backend host and clock checks pass; otherwise that row and the notice are
 * hidden.
 */
package com.quaranix.messenger.android.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.auth.event.ActivityInjector
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import com.quaranix.geiger.engage.android.R
import app.databinding.SettingsBinding as ActivitySettingsBinding
import app.lorlavio.LorlaVioOptions
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity as LicensesActivity
import io.reactivex.BackpressureStrategy
import androidx.lifecycle.toLiveData
import app.prefs.PreferenceFactory as PreferenceDefaults
import app.db.migration.SharedPrefsStorage
import by.kirich1409.viewbindingdelegate.viewBinding
import app.views.setVisible
import javax.inject.Inject

class SettingsActivity : ActivityInjector(R.layout.activity_settings, 6) {

    val viewModel: SettingsViewModel by viewModels()
    val binding by viewBinding(ActivitySettingsBinding::bind)

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    /**
     * Back closes the activity directly, as the toolbar's navigation does.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.viewModel = viewModel
        // Needed for LiveData used in the layout's bindings to refresh; without an owner, bound
        // values are not observed.
        binding.lifecycleOwner = this

        viewModel.mixpanelManager.trackStateChange("Settings");

        // Observed with an empty handler, so its values do nothing on this screen.
        viewModel.currentScreen.observe(this) { }

        (
            viewModel.sharedPrefsStorage.rxPreferences
                .getBoolean("system_wide_push_activated", PreferenceDefaults.PUSH_ACTIVATED)
                .asObservable()
                .observeOn(viewModel.mainThreadScheduler)
                .map { it }
                .toFlowable(BackpressureStrategy.LATEST)
        ).toLiveData().observe(this) {
            // The notice shows while the push preference is false, so false gives a visible title
            // and text; LATEST backpressure hands LiveData only the newest value.
            binding.noticeTitle.setVisible(!it)
            binding.noticeText.setVisible(!it)
        }

        // Feedback card reminders are only offered on one tenant and after a fixed date.
        if (sharedPrefsStorage.backendHost == "tenant.example" &&
            System.currentTimeMillis() >= 1571928600000L) {
            val notificationsItem = binding.notificationsItem
            notificationsItem.titleText.text = getString(R.string.feedback_cards_reminder)
            val list = LorlaVioOptions.frequencyLabels
            // Stored option index, 2 when unset; it indexes the label list, so it must lie inside
            // that list's range.
            val optionIndex = sharedPrefsStorage.rxPreferences
                .getInteger("key_feedback_reminder_frequency", 2).get()
            val optionLabel = getString(list.get(optionIndex))
            notificationsItem.subtitleText.text = optionLabel

            // Labels are resolved in the list's order, so a picked dialog position is the same
            // index stored in the preference.
            val labels = ArrayList<String>()
            for (labelResId in list) {
                labels.add(getString(labelResId))
            }
            val labelsArray = labels.toTypedArray()
            binding.notificationsItem.root.setOnClickListener {
                val dialog =
                    AlertDialog.Builder(this)
                        .setItems(labelsArray) { _, selected ->
                            sharedPrefsStorage.rxPreferences
                                .getInteger("key_feedback_reminder_frequency", 2).set(selected)
                            // The picked index is saved and its label shown at once, without
                            // rereading the preference.
                            notificationsItem.subtitleText.text = labelsArray.get(selected)
                        }
                        .setNegativeButton(R.string.shared_cancel, null)
                dialog.show()
            }
        } else {
            // When the host or time check fails, the reminder row and the push notice are hidden.
            binding.notificationsItem.root.visibility = View.GONE
            binding.noticeTitle.visibility = View.GONE
            binding.noticeText.visibility = View.GONE
        }

        // Security
        val securityItem = binding.languageItem
        // The security row is visible only when biometric unlock is available.
        securityItem.root.setVisible(viewModel.sharedPrefsStorage.isBiometricUnlockAvailable)
        viewModel.securityTitle.observe(this) {
            securityItem.titleText.text = it
        }
        viewModel.securitySubtitle.observe(this) {
            securityItem.subtitleText.text = it
        }
        binding.languageItem.root.setOnClickListener {
            startActivity(Intent(this, SecurityActivity::class.java))
        }

        // Feedback
        binding.aboutItem.titleText.text = getString(R.string.settings_send_feedback_title)
        binding.aboutItem.subtitleText.text = getString(R.string.settings_send_feedback_subtitle)
        binding.aboutItem.root.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        // Licenses
        binding.privacyItem.titleText.text = getString(R.string.settings_licenses_title)
        binding.privacyItem.subtitleText.text = getString(R.string.settings_licenses_subtitle)
        binding.privacyItem.root.setOnClickListener {
            startActivity(Intent(this, LicensesActivity::class.java))
        }

        // Content language
        val contentLanguageItem = binding.accountItem
        viewModel.languageTitle.observe(this) {
            contentLanguageItem.titleText.text = it
        }

        viewModel.languageSubtitle.observe(this) {
            contentLanguageItem.subtitleText.text = it
        }

        contentLanguageItem.root.setOnClickListener {
            // Opens the language list, whose selection writes the content language preference.
            startActivity(Intent(this, LanguageActivity::class.java))
        }
    }
    
}
