package com.quaranix.messenger.android.views

/** The sub-comments input box as SubCommentsHandler reaches it (binding.messageComposer.getBinding()). */
class MessageComposer(private val inputBox: InputBox) {
    fun getBinding() = inputBox.binding
}
