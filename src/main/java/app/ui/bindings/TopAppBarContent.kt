/*
 * Draws the top app bar's action button as a composable lambda. Its invoke either calls P() and
 * draws nothing, or draws the button. To draw it, invoke builds a TopAppBarActionClick from eight
 * captured values and reuses the cached one when none of them changed. It passes that handler,
 * isButtonEnabled and a TopAppBarActionContent body to a2.a3_2.a.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel

class TopAppBarContent(
    private val enabled: Boolean,
    private val onAction: Function4<*, *, *, *, *>,
    private val titleText: String,
    private val hintText: String,
    private val selectedContacts: List<*>,
    private val viewModel: CreatePollOrKudosViewModel,
    private val onNavigate: Function3<*, *, *, *>,
    private val items: List<*>,
    private val isButtonEnabled: Boolean,
    private val uiModel: CreatePollOrKudosUiModel
) : (p1.s1_2, c2.n_2, Int) -> Unit {

    override fun invoke(scope: p1.s1_2, composer: c2.n_2, changed: Int) {
        // Only the 0x11 bits of changed matter: changed = 16 gives 16 and lets A() decide, while
        // changed = 17 gives 17 and always draws.
        if ((changed and 0x11) == 16 && (composer as c2.r_2).A()) {
            composer.P()
        } else {
            val composerImpl = composer as c2.r_2
            // The click handler is cached and only rebuilt when one of its captured values changes
            composerImpl.V(-997865580)
            // Uses non-short-circuit or, so all eight checks run on every call. isButtonEnabled
            // and uiModel are left out because they go to the button directly.
            val invalid = composerImpl.h(enabled) or composerImpl.g(onAction) or composerImpl.g(titleText) or
                composerImpl.g(hintText) or composerImpl.i(selectedContacts) or composerImpl.i(viewModel) or
                composerImpl.g(onNavigate) or composerImpl.i(items)
            var onClick = composerImpl.K()
            if (invalid || onClick == c2.m_2.e) {
                onClick = TopAppBarActionClick(
                    enabled, onAction, titleText, hintText, selectedContacts, viewModel, onNavigate, items
                )
                composerImpl.f0(onClick)
            }
            composerImpl.r(false)
            a2.a3_2.a(
                onClick as () -> Unit,
                null,
                isButtonEnabled,
                null,
                k2.h_2.b(1714727116, TopAppBarActionContent(uiModel, isButtonEnabled), composerImpl),
                composerImpl,
                24576,
                10
            )
        }
    }
}
