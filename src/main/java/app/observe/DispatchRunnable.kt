package app.observe

import app.databinding.FragmentOnBoardingDomainInputBinding
import com.quaranix.geiger.engage.android.R

/**
 * Posted to the UI thread by DispatchLambda kind 6 (the domain screen's error callback): kind 4 shows the
 * domain error on the domain field when [value] is true and clears it otherwise.
 */
class DispatchRunnable(private val value: Boolean, private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val binding = target as FragmentOnBoardingDomainInputBinding
                binding.inputLayout.error =
                    if (value) binding.root.context.getString(R.string.auth_login_host_not_found_error) else null
            }
        }
    }
}
