package com.quaranix.messenger.android.feature.launchpad

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.BaseUrlResolver
import app.ui.common.ComposeCalls
import com.quaranix.geiger.engage.android.R

/**
 * The launchpad screen (LaunchpadActivity's content, in the compiled form: the composer is the composition's,
 * ComposeCalls.composer()): a back arrow and the title, then each category's name and its links; a link click is
 * tracked and opens the link in the browser.
 */
fun LaunchpadContent(viewModel: LaunchpadViewModel, onBackPress: () -> Unit, featureFlags: BaseUrlResolver) {
    val composer = ComposeCalls.composer()
    val header = ComposeCalls.collectAsState(viewModel.headerStateFlow, composer, 0).value
    val categories = ComposeCalls.collectAsState(viewModel.linksStateFlow, composer, 0).value
    val context = ComposeCalls.context(composer)
    ComposeCalls.column(Modifier.padding(16.dp), { _: Any?, c: Composer, _: Int ->
        ComposeCalls.iconButton(onBackPress, Modifier, true, null, { ic: Composer, _: Int ->
            ComposeCalls.icon(ComposeCalls.painterResource(R.drawable.ic_arrow_back, ic), null, Modifier, 0L, ic, 0, 12)
        }, c, 0, 14)
        text(header.launchpad, Modifier, c)
        for (category in categories) {
            text(category.name.orEmpty(), Modifier.padding(top = 16.dp), c)
            for (link in category.content?.content.orEmpty()) {
                text(link.linkName.orEmpty(), Modifier.padding(vertical = 8.dp).clickable {
                    val url = link.url ?: return@clickable
                    viewModel.trackLinkClick("launchpad", link, category.name.orEmpty())
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }, c)
            }
        }
        Unit
    }, composer)
}

/** material Text(text, modifier) with the defaults. */
private fun text(text: String, modifier: Modifier, composer: Composer) = ComposeCalls.text(
    text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
)
