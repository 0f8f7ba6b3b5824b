/*
 * Handles both welcome buttons, picked by position. Position 0 starts connecting to a configured
 * domain or asks the user for one; any other position opens the privacy policy.
 */
package app.onboard

import android.view.View
import app.home.ActionLambda
import com.quaranix.geiger.engage.android.R

internal class WelcomeClickListener(
    private val param: WelcomeFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = param.viewModel
        when (position) {
        0 -> {
            val cacheDir = param.requireContext().cacheDir
            @Suppress("UNCHECKED_CAST") val errorCallback = ActionLambda(param, 20) as (Boolean) -> Unit
            // The resource URL wins, the stored tenant URL is used only when it is empty, and a
            // blank result leads to the domain entry screen.
            var domain = param.getString(R.string.coyo_instance_url).orEmpty()
            if (domain.isEmpty()) domain = viewModel.sharedPrefsStorage.getRestrictionTenantUrl()
            if (domain.isNotBlank()) viewModel.submitDomain(domain, cacheDir, errorCallback)
            else viewModel.screenState.setValue(OnboardingAction.DOMAIN)
        }
        else -> viewModel.appState.setValue(AppStateType.PRIVACY_POLICY)
    }
    }
}
