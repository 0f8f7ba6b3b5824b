package app.biometric

import android.view.View
import com.quaranix.messenger.android.databinding.ActivitySecurityBinding

/**
 * Binds a View to ActivitySecurityBinding for the view-binding delegate.
 */
object ActivitySecurityBindingFunction : (View) -> ActivitySecurityBinding {
    override fun invoke(p0: View): ActivitySecurityBinding {
        return ActivitySecurityBinding.bind(p0)
    }
}
