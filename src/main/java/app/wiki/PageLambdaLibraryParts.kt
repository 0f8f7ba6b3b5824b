package app.wiki

import androidx.constraintlayout.widget.Group
import allapps.AppClickDispatcher
import app.content.Sender
import app.ui.setClickListener
import kotlinx.coroutines.launch

/**
 * Another version's wiki sender load (PageLambda's branch 0: WikiArticleLoader on the wiki view model, the sender's
 * avatar and community link), moved verbatim out of PageLambda.kt; no app file builds this branch.
 */
class PageLambdaLibraryParts(
    private val firstArg: Any?,
    private val count: Int,
    private val secondArg: Any?,
    private val switchId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        when (switchId) {
            0 -> {
                val fragment = firstArg as WikiDetailFragment
                val appId = secondArg as String
                val sender = target as Sender?
                fragment.sender = sender
                val viewModel = fragment.viewModel
                // The article load starts on every sender update, with or without a sender.
                viewModel.launch(block = WikiArticleLoader(viewModel, appId, true, count))
                if (sender != null) {
                    fragment.imageLoader.bindImage(
                        sender.imageUrls.avatar,
                        sender.displayNameInitials,
                        sender.color,
                        fragment.binding.includeTop.imageAvatar,
                        fragment.binding.includeTop.textInitials,
                    )
                    val group: Group = fragment.binding.pageCommunityGroup
                    group.setClickListener(AppClickDispatcher(4, fragment, sender))
                }
            }

        }
    }
}
