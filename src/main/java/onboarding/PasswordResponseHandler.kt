package onboarding

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * The enforced password change's answer check (MultiClickListener action 27): a refused change ends the chain,
 * and as the chain's error consumer it stops the loading state and shows the generic change-password error.
 */
class PasswordResponseHandler(
    private val state: OnboardingViewModel,
    private val callback: (Any?, Any?) -> Unit,
    private val kind: Int,
) : Function<Response<Unit>, Response<Unit>>, Consumer<Throwable> {

    override fun apply(response: Response<Unit>): Response<Unit> {
        if (!response.isSuccessful) throw HttpException(response)
        return response
    }

    override fun accept(error: Throwable) {
        state.loadingState.postValue(false)
        callback(true, R.string.auth_change_password_generic_error)
    }
}
