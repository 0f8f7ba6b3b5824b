/*
 * Builds the about screen. In onCreate, each settings-style row of the bound layout gets its
 * visibility, icon and subtitle set once. Row titles come from AboutViewModel as translated
 * LiveData and are observed with the activity's lifecycle. Clicks on the credits, feedback and
 * terms rows log an analytics action, then open the licence list or a stored URL through
 * openInBrowser. The crash-report row reflects a stored switch state and passes changes to
 * SettingsToggleListener, and the version rows show fixed and stored version text.
 */
package com.quaranix.messenger.android.feature.home.menunavigations.about

import about.SettingsToggleListener
import allapps.GeneratedActivityBase
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.ActivityAboutBinding
import com.quaranix.geiger.engage.android.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

class AboutActivity : GeneratedActivityBase(R.layout.activity_about, 19) {

    private val binding by viewBinding(ActivityAboutBinding::bind)
    val viewModel by viewModels<AboutViewModel>()

    /**
     * Back closes the activity directly with finish() instead of running the base class's back
     * handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }

        with(binding.creditsRow) {
            // The row is hidden entirely unless the feature manager enables it, but the fields
            // below are still set while it is hidden.
            root.isVisible = viewModel.featureManager.shouldShowCreditsRow()
            subtitleView.isGone = true
            imageView.isGone = true
            root.setOnClickListener {
                viewModel.mixpanelManager.trackAction("Credits").setClickAction("Credits")
                AboutCreditsActivity.start(this@AboutActivity)
            }
            viewModel.termsOfUse.observe(
                this@AboutActivity
            ) { termsOfUse ->
                titleView.text = termsOfUse
            }
        }

        binding.setLifecycleOwner(this)

        with(binding.feedbackRow) {
            subtitleView.isGone = true
            imageView.isGone = false
            root.setOnClickListener {
                viewModel.mixpanelManager.trackAction("Feedback").setClickAction("Feedback")
                // The feedback URL is read from storage on each click, so a changed value takes
                // effect without recreating the screen.
                viewModel.sharedPrefsStorage.getFeedbackUrl().openInBrowser(this@AboutActivity)
            }
            viewModel.privacyPolicy.observe(this@AboutActivity) { termsOfUse ->
                titleView.text = termsOfUse
            }
        }

        with(binding.termsRow) {
            subtitleView.isGone = true
            imageView.isGone = false
            root.setOnClickListener {
                viewModel.mixpanelManager.trackAction("Legal Information").setClickAction("Legal Information")
                viewModel.sharedPrefsStorage.getLegalInformationUrl().openInBrowser(this@AboutActivity)
            }
            viewModel.legalInformation.observe(this@AboutActivity) { termsOfUse ->
                titleView.text = termsOfUse
            }
        }

        with(binding.privacyRow) {
            // The row is shown only when crash reporting is active in storage, but the switch and
            // its texts are still wired while it is hidden.
            root.isVisible = viewModel.sharedPrefsStorage.crashReportActive
            // Each toggle both records an analytics event and switches Crashlytics on or off and
            // stores the choice (SettingsToggleListener 0).
            enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.mixpanelManager.trackAction(
                    "Event Crashlytics",
                    mapOf("Enabled" to isChecked)
                )
                SettingsToggleListener(this@AboutActivity, 0).onCheckedChanged(enabledSwitch, isChecked)
            }
            // The listener is attached first, so this assignment fires it whenever the stored
            // value differs from the switch's current state. That records the analytics event and
            // passes the choice to SettingsToggleListener again.
            enabledSwitch.isChecked = viewModel.sharedPrefsStorage.crashlyticsEnabled
            viewModel.crashlyticsTitle.observe(this@AboutActivity) { title ->
                titleView.text = title
            }
            viewModel.crashlyticsSubtitle.observe(this@AboutActivity) { subtitle ->
                subtitleView.text = subtitle
            }
        }

        with(binding.licenseRow) {
            subtitleView.isVisible = true
            // The subtitle is the stored domain, read once here, while the title follows the
            // translated domain label.
            subtitleView.text = viewModel.sharedPrefsStorage.domain
            imageView.isGone = true
            viewModel.domain.observe(this@AboutActivity) { domain ->
                titleView.text = domain
            }
        }

        with(binding.versionRow) {
            titleView.text = getString(R.string.about_app_version)
            subtitleView.isVisible = true
            // The format puts the name first and then the build number in parentheses, and both
            // values are literals in the code.
            subtitleView.text = String.format("%s (%s)", "6.46.0", 2090884906)
            imageView.isGone = true
        }

        with(binding.rateRow) {
            subtitleView.isVisible = true
            // For example, major 3, minor 1 and patch 0 give "3.1.0". When no backend version is
            // stored, the text is set to null and the subtitle shows nothing.
            subtitleView.text =
                viewModel.sharedPrefsStorage.backendVersion?.let { "${it.major}.${it.minor}.${it.patch}" }
            imageView.isGone = true
            viewModel.serverVersion.observe(this@AboutActivity) { serverVersion ->
                titleView.text = serverVersion
            }
        }

        // The toolbar title is rebound each time the translated about title changes.
        viewModel.getLiveString(R.string.about_title, "").observe(this) { title ->
            binding.toolbar.title = title
        }
        // This is logged on every onCreate, so a configuration change that recreates the activity
        // records the screen again.
        viewModel.mixpanelManager.trackStateChange("About")
    }
}

/** Opens the URL in a browser (IntentNavigator.openInBrowser's form: a failure, e.g. no browser, opens nothing). */
fun String.openInBrowser(context: Context) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this))) }
}

/** The about screen's credits: the libraries' licence list (no credits screen stands in the tree). */
class AboutCreditsActivity : OssLicensesMenuActivity() {
    companion object {
        /**
         * The caller's context is used as given, and the credits row passes the activity itself.
         */
        fun start(context: Context) = context.startActivity(Intent(context, AboutCreditsActivity::class.java))
    }
}
