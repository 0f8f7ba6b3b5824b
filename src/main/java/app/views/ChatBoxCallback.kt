package app.views

import app.db.migration.AttachmentMessageItem

/**
 * Matches the three-argument callback shape, so it can be passed wherever such a callback is
 * expected.
 */
class ChatBoxCallback : (BaseComponent, Boolean, AttachmentMessageItem?) -> Unit {
    // No-op callback: all arguments are ignored
    override fun invoke(view: BaseComponent, isGroupStart: Boolean, item: AttachmentMessageItem?) {
    }
}
