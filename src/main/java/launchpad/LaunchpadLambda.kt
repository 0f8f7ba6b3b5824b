/*
 * Stores the arguments of two launchpad composable calls so each can be replayed later as a
 * function of a composer and an int. The int passed to invoke is ignored; each call forwards the
 * stored values, the composer and changed with its lowest bit set through s_2.n.
 */
package launchpad

import c2.n_2
import c2.s_2
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.u_2
import menu.LaunchpadMenuKt
import o2.r_2

class LaunchpadLambda(
    private val modifier: r_2,
    private val model: LaunchpadViewModel,
    private val onBack: () -> Unit,
    private val tenantFlow: StateFlow<*>,
    private val onSettings: (n_2, Int) -> Unit,
    private val onError: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, force: Int) {
        // For example changed 6 becomes 7, while 7 stays 7.
        u_2.g(modifier, model, onBack, tenantFlow, onSettings, onError, composer, s_2.n(changed or 1), default)
    }
}

class LaunchpadMenuLambda(
    private val modifier: r_2,
    private val title: String,
    private val subtitle: String,
    private val isEnabled: Boolean?,
    private val onClick: () -> Unit,
    private val onLoad: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, force: Int) {
        LaunchpadMenuKt.LaunchpadMenu(modifier, title, subtitle, isEnabled, onClick, onLoad, composer, s_2.n(changed or 1), default)
    }
}
