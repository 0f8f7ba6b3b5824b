/*
 * Supplies the about screen's translated labels as LiveData, each built once per view-model
 * instance by BaseViewModel.getLiveString from a string resource. It also exposes the storage,
 * feature-flag and analytics objects that AboutActivity reads and calls directly.
 */
package com.quaranix.messenger.android.feature.home.menunavigations.about

import androidx.lifecycle.LiveData
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.core.AnalyticsTracker
import app.db.migration.SharedPrefsStorage
import com.quaranix.geiger.engage.android.R
import push.TenantDomainReporter

class AboutViewModel(
    val featureManager: FeatureManager,
    val sharedPrefsStorage: SharedPrefsStorage,
    val firebaseDataService: TenantDomainReporter,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {
    /**
     * All labels are created at construction, so they already exist when the activity observes
     * them in onCreate.
     */
    val termsOfUse: LiveData<String> = getLiveString(R.string.shared_terms_of_use)
    val privacyPolicy: LiveData<String> = getLiveString(R.string.shared_privacy_policy)
    val legalInformation: LiveData<String> = getLiveString(R.string.about_legal_information)
    val crashlyticsTitle: LiveData<String> = getLiveString(R.string.about_firebase_crashlytics_title)
    val crashlyticsSubtitle: LiveData<String> = getLiveString(R.string.about_firebase_crashlytics_subtitle)
    val domain: LiveData<String> = getLiveString(R.string.about_domain)
    val serverVersion: LiveData<String> = getLiveString(R.string.about_server_version)
}
