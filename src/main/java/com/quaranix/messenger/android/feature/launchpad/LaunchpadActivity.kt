/*
 * Shows the launchpad screen. Each onCreate first writes false to the launchpad_animation
 * preference. It then renders LaunchpadContent with the shared view model, the injected router for
 * back navigation and the BaseUrlResolver passed as featureFlags, and finally reports a screen
 * view through the view model.
 */
package com.quaranix.messenger.android.feature.launchpad

import allapps.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.core.BaseUrlResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Router
import app.prefs.PreferenceFactory as PreferenceDefaults

@AndroidEntryPoint
class LaunchpadActivity : GeneratedActivityBase(0, 26) {
    val viewModel: LaunchpadViewModel by viewModels()
    @Inject lateinit var router: Router
    @Inject lateinit var featureFlags: BaseUrlResolver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState,)
        val sharedPrefs = getSharedPrefsStorage()
        sharedPrefs.rxPreferences.flag("launchpad_animation", PreferenceDefaults.BOOLEAN_DEFAULT).set(false)
        setContent {
             LaunchpadContent(viewModel = viewModel, onBackPress = { router.navigateUp() }, featureFlags = featureFlags)
        }
        // Runs on every onCreate, so a recreated activity, for example after rotation, records the
        // screen again.
        viewModel.track("Launchpad")
    }

    /** The injected preferences (BaseActivity's sharedPrefs) under the name onCreate reads. */
    fun getSharedPrefsStorage() = sharedPrefs
}
