/*
 * Reacts to values emitted by a flow, with the integer kind choosing the behavior. Only kind 8
 * does anything: a Payload opens blog articles through the owner's navigator, using a URL parsed
 * from arg, and a NotificationError shows a no-permission toast. Any other kind ignores emitted
 * values.
 */
package app.feed2

import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.flow.FlowCollector
import app.core.UrlUtils
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.api.NotificationError
import app.api.Payload
import app.api.Resource

// One collector class shared by several flows; [kind] selects what an emitted value does.
class CollectorAdapter(
    val kind: Int,
    val owner: Any,
    val arg: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A value that is not a Resource throws ClassCastException here.
            8 -> handleEvent(value as Resource<*>)
        }
    }

    fun handleEvent(event: Resource<*>) {
        when (kind) {
            8 -> {
                if (event is Payload) {
                    val router = owner as DeepLinkRouter
                    // For kind 8, owner must be a DeepLinkRouter and arg must be a String URL.
                    router.navigator.openBlogArticles(UrlUtils.parseBlogUrl(arg as String))
                    // Returning here stops a Payload from also reaching the error branch.
                    return
                }
                if (event is NotificationError) {
                    val context = (owner as DeepLinkRouter).context
                    val message = R.string.shared_no_permission_subtitle
                    UiHelpers.showToast(context, message)
                }
            }
        }
    }
}
