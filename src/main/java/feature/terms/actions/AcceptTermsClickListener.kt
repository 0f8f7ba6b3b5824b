package feature.terms.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import app.errors.ErrorType
import app.util.languageCode
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import kotlinx.coroutines.launch
import java.util.Locale

class AcceptTermsClickListener(
    private val activity: AcceptTermsActivity,
    private val clickSource: Int
) : View.OnClickListener {

    /**
     * clickSource picks the action: 0 goes back, 1 accepts the terms, and any other value declines
     * them.
     */
    override fun onClick(v: View?) {
        when (clickSource) {
            0 -> activity.onBackPressed()
            1 -> {
                val model = activity.viewModel
                // The request runs in the view model scope, so it is cancelled if the view model
                // is cleared before the response arrives.
                model.viewModelScope.launch {
                    val response = model.api.acceptTermsOfUse(
                        model.prefs.userId,
                        languageCode(model.context).uppercase(Locale.ROOT)
                    )
                    if (response.isSuccessful) {
                        val prefs = model.prefs
                        // Both the review flag and hasToAgreeTerms are cleared before navigation,
                        // so HOME is not sent back to the terms screen.
                        prefs.rxPreferences.getBoolean("REVIEW_TERMS_OF_USE").set(false)
                        prefs.hasToAgreeTerms = false
                        model.onCompleted.postValue(MoreOptionsCallback.HOME)
                    } else {
                        model.errorHandler.showError(ErrorType.SOMETHING_WENT_WRONG)
                    }
                }
            }
            else -> {
                val model = activity.viewModel
                model.viewModelScope.launch {
                    val response = model.api.declineTermsOfUse(
                        model.prefs.userId,
                        languageCode(model.context).uppercase(Locale.ROOT)
                    )
                    if (response.isSuccessful) {
                        val prefs = model.prefs
                        // A decline logs the user out locally before navigating to onboarding.
                        prefs.isLoggedIn = false
                        prefs.hasToAgreeTerms = false
                        model.onCompleted.postValue(MoreOptionsCallback.ONBOARDING)
                    } else {
                        model.errorHandler.showError(ErrorType.SOMETHING_WENT_WRONG)
                    }
                }
            }
        }
    }
}
