package contactdetails

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.quaranix.messenger.android.views.EditTextWithCommitContent

/**
 * Listener for images that the keyboard commits into a message field. Kind 3 is the field's own
 * (EditTextWithCommitContent): it hands the content to the listener that the field's owner set.
 * Kind 4 is the comment box's (InputBox): a comment carries text only, so the content is declined
 * and the keyboard falls back to what it inserts for a field that takes no images.
 */
class CommitContentHandler(private val target: Any, private val kind: Int) :
    InputConnectionCompat.OnCommitContentListener {

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        when (kind) {
            3 -> (target as EditTextWithCommitContent).commitContentListener.onCommitContent(inputContentInfo, flags, opts)
            else -> false
        }
}
