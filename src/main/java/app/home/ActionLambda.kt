package app.home

import app.content.Channel
import app.content.FileUpload
import app.main.StartupRouter
import app.timeline2.TimelineComposerViewHolder
import app.content.Contact

/**
 * One (Any?) -> Any? callback class for several call sites; kind picks the branch and fixes what
 * [owner] and the argument are (the cases the first commit's lines build).
 */
class ActionLambda(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // RemoveItemJob: the list entries that are this upload
        1 -> (p1 as FileUpload).id == (owner as FileUpload).id
        // TimelineComposerViewHolder: the signed-in user's avatar in the composer row
        12 -> {
            val holder = owner as TimelineComposerViewHolder
            (p1 as Contact?)?.let {
                holder.imageLoader.bindContact(it, holder.binding.createItemContent.avatarImage, holder.binding.createItemContent.avatarInitials)
            }
            Unit
        }
        // StartupRouter: the push's channel, once stored, opens over a fresh home screen
        17 -> {
            (owner as StartupRouter).navigator.openChannel(p1 as Channel, true)
            Unit
        }
        // 20 (WelcomeFragment's domain error flag), 22 (PageInfoFragment's size error): no body in the first commit
        else -> Unit
    }
}
