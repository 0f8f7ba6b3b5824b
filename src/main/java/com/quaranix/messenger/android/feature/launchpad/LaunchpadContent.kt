package com.quaranix.messenger.android.feature.launchpad

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.BaseUrlResolver
import com.quaranix.geiger.engage.android.R

/**
 * The launchpad screen (LaunchpadActivity's content): a back arrow and the title, then each category's name and its
 * links; a link click is tracked and opens the link in the browser.
 */
@Composable
fun LaunchpadContent(viewModel: LaunchpadViewModel, onBackPress: () -> Unit, featureFlags: BaseUrlResolver) {
    val header by viewModel.headerStateFlow.collectAsState()
    val categories by viewModel.linksStateFlow.collectAsState()
    val context = LocalContext.current
    Column(Modifier.padding(16.dp)) {
        IconButton(onClick = onBackPress) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        Text(header.launchpad)
        for (category in categories) {
            Text(category.name.orEmpty(), Modifier.padding(top = 16.dp))
            for (link in category.content?.content.orEmpty()) {
                Text(link.linkName.orEmpty(), Modifier.padding(vertical = 8.dp).clickable {
                    val url = link.url ?: return@clickable
                    viewModel.trackLinkClick("launchpad", link, category.name.orEmpty())
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                })
            }
        }
    }
}
