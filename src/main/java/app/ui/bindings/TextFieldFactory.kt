/*
 * Builds and configures a commit-content edit text for the poll or kudos composer from a Context.
 * It fixes the text style, size and colors and a three-to-five line height, picks the hint by
 * isKudos, fills in initialText, and wires the commit-content and text-change callbacks to the
 * view model.
 */
package app.ui.bindings

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.dispatch2.CallbackDispatcher
import app.compat.TextApi34
import app.home.UploadTarget
import app.ui.input.InputCallback
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.views.EditTextWithCommitContent
import kotlin.jvm.functions.Function1

class TextFieldFactory(val isKudos: Boolean, val uiModel: CreatePollOrKudosUiModel, val initialText: String, val setUpTarget: Boolean, val target: UploadTarget, val viewModel: CreatePollOrKudosViewModel) : Function1<Context, EditTextWithCommitContent> {
    override fun invoke(context: Context): EditTextWithCommitContent {
        val cnt = EditTextWithCommitContent(context, null, 0)
        cnt.setTextAppearance(R.style.TextStyle_Engage_Regular)
        cnt.setWidth(cnt.maxWidth)
        cnt.minLines = 3
        cnt.maxLines = 5
        cnt.background = null
        cnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
        // TextApi34 is applied only on API level 34 and above, so older devices keep the defaults
        // set here.
        if (Build.VERSION.SDK_INT >= 34) {
            TextApi34.apply(cnt)
        }
        cnt.textAlignment = 5
        // Gravity.TOP | Gravity.START
        cnt.gravity = 8388659
        cnt.hint = if (isKudos) uiModel.kudosTextHint else uiModel.pollTextHint
        // setText runs before the listeners are added, so initialText does not trigger
        // TextChangeHandler.
        cnt.setText(initialText)
        cnt.setLinkTextColor(ContextCompat.getColor(context, R.color.action_color))
        cnt.setTextColor(ContextCompat.getColor(context, R.color.black))
        cnt.setHintTextColor(ContextCompat.getColor(context, R.color.disabled_text_color))
        cnt.setCommitContentListener(CallbackDispatcher(viewModel, 23))
        cnt.addTextChangedListener(TextChangeHandler(viewModel, 0))
        // The upload target is set up only when setUpTarget is true; otherwise target goes unused.
        if (setUpTarget) {
            ViewUtils.setUp(cnt, target, InputCallback(1))
        }
        return cnt
    }
}
