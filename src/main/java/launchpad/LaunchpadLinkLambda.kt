/*
 * Captures the arguments for one launchpad link call and replays them on invoke, adding the
 * composer and changed with its lowest bit set through s_2.n; the int given to invoke is not used.
 */
package launchpad

import c2.n_2
import c2.s_2
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import kotlin.jvm.internal.u_2
import app.core.BaseUrlResolver as ImageUrlFormatter

class LaunchpadLinkLambda(
    private val link: LaunchpadLink,
    private val title: String,
    private val onClick: () -> Unit,
    private val state: (n_2, Int) -> Unit,
    private val imageUrlFormatter: ImageUrlFormatter,
    private val viewModel: LaunchpadViewModel,
    private val changed: Int
) : Function2<n_2, Int, Unit> {

    override fun invoke(composer: n_2, force: Int) {
        u_2.f(
            link,
            title,
            onClick,
            state,
            imageUrlFormatter,
            viewModel,
            composer,
            s_2.n(changed or 1)
        )
    }
}
