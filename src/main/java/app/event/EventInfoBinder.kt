package app.event

import android.view.View
import com.quaranix.messenger.android.databinding.FragmentEventInfoBinding

/**
 * Binder passed to viewBinding for the info fragment.
 */
object EventInfoBinder : (View) -> FragmentEventInfoBinding {
    override fun invoke(p1: View) = FragmentEventInfoBinding.bind(p1)
}
