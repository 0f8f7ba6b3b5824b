/*
 * Reacts to values pushed from the settings view model, with the kind code fixing how the value is
 * read. Kind 0 receives a SettingsScreen and, by its ordinal, either toggles usageTracker or hides
 * it and navigates through activity.host to another activity, a browser URL or a feedback e-mail
 * chooser. Any other kind receives a nullable Boolean and, when it is non-null, binds the security
 * row: three view-model observers tied to the activity's lifecycle and a click listener that opens
 * notification settings.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.api.TranslationsRepositoryImpl
import app.globalsearch.GlobalSearchUiUpdater
import app.state.ObserverAdapter
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

class SettingsEventHandler constructor(
    private val activity: SettingsActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    operator override fun invoke(wrappedParam: Any?) {
        when (kind) {
            0 -> {
                run {
                    // A null or non-SettingsScreen value makes this cast throw before any branch
                    // runs.
                    val settingsScreen = wrappedParam as SettingsScreen
                    // The branch follows the enum's declaration order, so reordering
                    // SettingsScreen constants changes which action each screen triggers; ordinals
                    // past 8 throw NoWhenBranchMatchedException.
                    when (settingsScreen.ordinal) {
                        0 -> run { activity.usageTracker.hide() }
                        1 -> run { activity.usageTracker.show() }
                        // Ordinals 2 through 7 first hide usageTracker and then leave for another
                        // screen or app, while ordinal 8 navigates without hiding it.
                        2 -> run {
                            activity.usageTracker.hide()
                            val navigator = activity.host
                            navigator.startIntent(
                                Intent(navigator.activity, OnBoardingActivity::
                                    class.java)
                                        .apply { setFlags(268468224) }
                            )
                        }
                        3 -> run {
                            activity.usageTracker.hide()
                            val navigator = activity.host
                            navigator.openInBrowser(navigator.activity.getString(R.string.legal_info_url))
                        }
                        4 -> run {
                            activity.usageTracker.hide()
                            val navigator = activity.host
                            val intent = Intent(navigator.activity, AcceptTermsActivity::
                                class.java)
                                    .apply { putExtra("show_only_terms", true) }
                            navigator.startIntent(intent)
                        }
                        5 -> run {
                            activity.usageTracker.hide()
                            val navigator = activity.host
                            // The privacy URL comes from the translations repository, and this
                            // cast throws if host holds any other implementation.
                            navigator.openInBrowser(
                                (navigator.translationsRepository as TranslationsRepositoryImpl).getString(
                                    R.string.privacy_policy_url, arrayOfNulls<
                                            Any>(0)
                                )
                            )
                        }
                        6 -> run {
                            activity.usageTracker.hide()
                            val navigator = activity.host
                            navigator.startIntent(Intent(navigator.activity, OssLicensesMenuActivity::
                                class.java))
                        }
                        7 -> run {
                            activity.usageTracker.hide()
                            val navigator = activity.host
                            // SENDTO with a bare mailto: URI limits the offered apps to mail
                            // handlers, and the recipient goes in the EMAIL extra as a one-element
                            // array.
                            val intent1 = Intent("android.intent.action.SENDTO")
                            val activity1 = navigator.activity
                            val feedbackEmail = activity1.getString(R.string.feedback_email) ?: "feedback@mail.example"
                            intent1.setType("text/plain")
                            intent1.setData(Uri.parse("mailto:"))
                            intent1.putExtra("android.intent.extra.EMAIL", arrayOf(feedbackEmail))
                            intent1.putExtra(
                                "android.intent.extra.SUBJECT",
                                activity1.resources?.getString(
                                    R.string.feedback_subject, activity1.getString(R.string.app_name)
                                ))
                            val resources = activity1.resources
                            // The body template is filled with device manufacturer, model and
                            // Android release, the app name, two fixed values and the stored
                            // domain, in that argument order, so the string resource's
                            // placeholders must follow the same order.
                            intent1.putExtra(
                                "android.intent.extra.TEXT", resources?.getString(
                                        R.string.feedback_body, Build.MANUFACTURER, Build.MODEL,
                                    Build.VERSION.RELEASE, activity1.getString(R.string.app_name) ?: "", "6.46.0",
                                    2090884906, navigator.sharedPrefsStorage.domain
                                ))
                            // Wrapping the intent in a chooser asks the user to pick an app each
                            // time, with a title from shared_choose_app.
                            activity1.startActivity(Intent.createChooser(intent1,
                                activity1.getString(R.string.shared_choose_app)))
                        }
                        8 -> run {
                            val navigator = activity.host
                            navigator.startIntent(Intent(navigator.activity, LanguageActivity::class.java))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return
            }
            else -> {
                run {
                    // A null value skips the binding entirely, while a non-null value of another
                    // type makes this cast throw.
                    val enabled = wrappedParam as Boolean?
                    if (enabled != null) {
                        val securityItem = activity.binding.securityItem
                        // Each observer uses the activity as lifecycle owner, and every call with
                        // a non-null value creates and registers a new set of three.
                        activity.viewModel
                            .pushNotificationsTitle
                            .observe(activity, ObserverAdapter(14,
                                SettingsItemUpdater(securityItem, 0)))
                        activity.viewModel
                            .pushNotificationsSubtitle
                            .observe(activity, ObserverAdapter(14,
                                SettingsItemUpdater(securityItem, 1)))
                        activity.viewModel
                            .pushDisabledMessage
                            .observe(activity, ObserverAdapter(14,
                                GlobalSearchUiUpdater(enabled, 1,
                                    securityItem)))
                        // Action code 1 makes the row open the system notification settings for
                        // the app.
                        activity.binding.securityItem.rowView.setOnClickListener(SettingsClickListener(activity,
                            1))
                    }

                    return
                }
            }
        }
    }
}
