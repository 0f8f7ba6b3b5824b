/*
 * Hosts the share-post screen: Hilt supplies the router and the view model, and onCreate draws
 * ShareItemContent with that view model.
 */
package com.quaranix.messenger.android.feature.home.timeline.shareitem

import allapps.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Router

@AndroidEntryPoint
class ShareItemActivity : GeneratedActivityBase(0, 25) {

    val viewModel: ShareItemViewModel by viewModels()

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var imageLoader: coil.ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // On back, the activity finishes itself first and then the router is asked to navigate
            // up.
            ShareItemContent(
                viewModel = viewModel,
                onBackPress = {
                    finish()
                    router.navigateUp()
                },
            )
        }
    }
}
