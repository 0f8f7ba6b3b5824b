package app.wiki

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * The wiki article's share button: offers the article's web address [url] to the apps that take text
 * (the system's share sheet), from [activity]. The ids say what is shared, as for [WikiArticleSubmitAction].
 */
class WikiArticleShareAction(
    private val viewModel: WikiArticleViewModel,
    private val view: View,
    private val firstId: String,
    private val secondId: String,
    private val targetType: TargetTypeEnum,
    private val targetId: String,
    private val parentId: String,
    private val share: Boolean,
    private val url: String,
    private val activity: Activity
) {
    suspend fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(send, null))
    }
}
