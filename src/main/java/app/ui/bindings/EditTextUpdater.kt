/*
 * Each time it is invoked, applies a hint, the given text, the enabled flag and, optionally, a
 * commit-content handler to an EditTextWithCommitContent.
 */
package app.ui.bindings

import com.quaranix.messenger.android.views.EditTextWithCommitContent
import app.state.InputState
import app.views.ViewUtils
import app.ui.lambda.ContentCallbackLambda

class EditTextUpdater(
    private val useActiveHint: Boolean,
    private val inputState: CreatePollOrKudosUiModel,
    private val text: String,
    private val acceptsContent: Boolean,
    private val contentCallback: InputState,
) : Function1<EditTextWithCommitContent, Unit> {
    override fun invoke(editText: EditTextWithCommitContent) {
        editText.setHint(if (useActiveHint) inputState.titleKudos else inputState.titlePoll)
        // Text is replaced only when it differs, so an equal value leaves the cursor and any
        // watchers untouched. After a replacement, the cursor moves to the end, for example to
        // index 5 for "hello".
        if (!editText.getText().toString().equals(text)) {
            editText.setText(text)
            editText.setSelection(text.length)
        }
        editText.setEnabled(true)
        // The handler is attached on every invocation while acceptsContent is true.
        if (acceptsContent) {
            ViewUtils.attachCommitContentHandler(editText, contentCallback, ContentCallbackLambda(3))
        }
    }
}
