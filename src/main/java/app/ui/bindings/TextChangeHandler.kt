/*
 * A single text watcher shared by several screens, which chooses its behaviour and its target type
 * by kind. Kind 0 copies the finished text into a poll-or-kudos view model, 1 sets a search
 * filter, 2 submits a password once it reaches a fixed length, and 3 and 4 forward text to chat
 * input views. A kind with no branch in a callback does nothing there.
 */
package app.ui.bindings

import android.text.Editable
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.views.ChatBoxView
import com.quaranix.messenger.android.views.InputBox
import app.search.SearchFragment
import contactdetails.BaseTextWatcher
import java.util.Locale

class TextChangeHandler(private val target: Any, private val kind: Int) : BaseTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                // The lower-cased text is computed but not used
                editable?.toString()?.lowercase(Locale.US)
                // Each branch casts target to the type its kind expects, so a mismatched target
                // throws ClassCastException.
                val vm = target as CreatePollOrKudosViewModel
                val message = editable.toString()
                vm.messageText.value = message
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            1 -> {
                if (text == null) return
                val v = target as SearchFragment
                val str = text.toString()
                // Blank input such as "   " is stored as an empty query; any other text is stored
                // as typed, without trimming.
                if (str.isBlank()) {
                    v.viewModel.filterQuery.value = ""
                } else {
                    val vm: SearchViewModel = v.viewModel
                    val query = text.toString()
                    vm.filterQuery.value = query
                }
            }
            2 -> {
                val fragment = target as PasswordFragment
                val type = fragment.passwordComplexity
                // Submits only at exactly 4 characters for ordinal 0 and exactly 6 for ordinal 1.
                // For example, "12345" does nothing under ordinal 1 and "123456" submits. Other
                // ordinals never submit here.
                when (type.ordinal) {
                    0 -> if (text != null && text.length == 4) fragment.handleSubmit()
                    1 -> if (text != null && text.length == 6) fragment.handleSubmit()
                }
            }
            3 -> {
                val v = target as ChatBoxView
                // The chat box and the input box receive the full current text on every change.
                v.onMessageChanged(text.toString())
            }
            4 -> {
                val v = target as InputBox
                v.onMessageChanged(text.toString())
            }
        }
    }
}
