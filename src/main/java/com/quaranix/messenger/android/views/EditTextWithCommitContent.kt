package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import contactdetails.CommitContentHandler
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener

/**
 * Edit text that tells the keyboard which image types it accepts, so image content inserted from
 * the keyboard reaches this view.
 */
class EditTextWithCommitContent @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet
) : AppCompatEditText(context, attributeSet) {

    lateinit var commitContentListener: OnCommitContentListener

    /** The create screen's form: the Uri of the content the keyboard inserted. */
    fun setCommitContentListener(listener: (android.net.Uri) -> Unit) {
        commitContentListener = OnCommitContentListener { info, _, _ -> listener(info.contentUri); true }
    }

    /** The channel screen's form: the chat box's commit-content listener itself. */
    @JvmName("setCommitContentHandler")
    fun setCommitContentListener(listener: OnCommitContentListener) { commitContentListener = listener }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        // The non-null assertion throws if the base class returns no connection.
        val ic = super.onCreateInputConnection(editorInfo)!!
        // Only PNG, GIF, JPEG and WebP are declared; the keyboard should not offer other types.
        editorInfo.contentMimeTypes = arrayOf("image/png", "image/gif", "image/jpeg", "image/webp")
        return InputConnectionCompat.createWrapper(ic, editorInfo, CommitContentHandler(this, 3))
    }
}
