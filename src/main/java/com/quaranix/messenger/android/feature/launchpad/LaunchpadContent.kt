package com.quaranix.messenger.android.feature.launchpad

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.BaseUrlResolver
import app.wiki.ActionDispatcher
import com.quaranix.geiger.engage.android.R

/**
 * The launchpad screen (LaunchpadActivity's content): a back arrow and the title, then each category's name and its
 * links; a link click is tracked and opens the link in the browser, its star marks or unmarks it as a favourite.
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
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(link.linkName.orEmpty(), Modifier.weight(1f).padding(vertical = 8.dp).clickable {
                        val url = link.url ?: return@clickable
                        viewModel.trackLinkClick("launchpad", link, category.name.orEmpty())
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    })
                    // The link's favourite star (ActionDispatcher kind 26: ToggleFavoriteCoroutine).
                    IconButton(onClick = { ActionDispatcher(26, link, viewModel)() }) {
                        Icon(if (link.favorite == true) Icons.Filled.Star else Icons.Outlined.Star,
                            contentDescription = stringResource(R.string.launchpad_favorite))
                    }
                }
            }
        }
    }
}
