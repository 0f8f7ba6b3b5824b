package app.wiki

import androidx.constraintlayout.widget.Group
import app.channel.ui.ChannelActivity
import app.channel.ui.ChannelDialogClickListener
import app.channel.ui.DialogClickListener
import app.channel.ui.FragmentCancelListener
import app.channel.ui.FragmentDismissListener
import allapps.AppClickDispatcher
import app.content.Sender
import app.db.migration.AttachmentMessageItem
import common.DialogUiModel
import app.ui.setClickListener
import com.quaranix.geiger.engage.android.R
import hj.b_2
import kotlinx.coroutines.launch

/**
 * count means the loader's count in branch 0 and the number of messages being deleted in the
 * fallback.
 */
class PageLambda(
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

            else -> {
                val activity = firstArg as ChannelActivity
                val message = secondArg as AttachmentMessageItem
                val dialog = target as DialogUiModel
                val builder = b_2(activity, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying)
                    .f(dialog.title)
                // count picks the plural form and also fills the placeholder, e.g. 3 gives the
                // plural text with "3".
                val quantityString = activity.resources.getQuantityString(
                    R.plurals.messaging_delete_message_confirmation_subtitle,
                    count,
                    count,
                )
                builder.a.f = quantityString
                builder.e(dialog.positiveButtonText, ChannelDialogClickListener(activity, message, 0))
                builder.d(dialog.negativeButtonText, DialogClickListener(activity, 0))
                val params = builder.a
                // Cancel and dismiss both report back to the activity, so back press and outside
                // taps are handled too.
                params.m = FragmentCancelListener(activity)
                params.l = FragmentDismissListener(activity)
                // Builds and shows the dialog.
                builder.c()
            }
        }
    }
}
