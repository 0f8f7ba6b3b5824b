/*
 * One click listener serves three controls of AcceptTermsActivity, chosen by clickSource: 0 goes
 * back, 1 accepts the terms of use, and any other value declines them. Accepting and declining
 * each launch a coroutine in the view model's scope. That coroutine calls the API with the stored
 * user id and the upper-cased language code. On a successful response it updates shared
 * preferences and posts the resulting TermsStatus; on a failed response it sets a generic error
 * state.
 */
package feature.terms.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import agreement.TermsStatus
import app.errors.ErrorType
import app.util.languageCode
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import kotlinx.coroutines.launch
import java.util.Locale

class AcceptTermsClickListener(
    private val activity: AcceptTermsActivity,
    private val clickSource: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickSource) {
            0 -> activity.onBackPressed()
            1 -> {
                val model = activity.viewModel
                model.viewModelScope.launch {
                    val response = model.coyoApiInterface.acceptTermsOfUse(
                        model.sharedPrefsStorage.userId,
                        languageCode(model.resources).uppercase(Locale.ROOT)
                    )
                    if (response.isSuccessful) {
                        val prefs = model.sharedPrefsStorage
                        // Accepting clears both the REVIEW_TERMS_OF_USE preference and
                        // hasToAgreeTerms.
                        prefs.rxPreferences.booleanPref("REVIEW_TERMS_OF_USE").set(false)
                        prefs.hasToAgreeTerms = false
                        model.termsStatus.postValue(TermsStatus.ACCEPTED)
                    } else {
                        model.errorHandler.setErrorState(ErrorType.SOMETHING_WENT_WRONG)
                    }
                }
            }
            else -> {
                val model = activity.viewModel
                model.viewModelScope.launch {
                    val response = model.coyoApiInterface.declineTermsOfUse(
                        model.sharedPrefsStorage.userId,
                        languageCode(model.resources).uppercase(Locale.ROOT)
                    )
                    if (response.isSuccessful) {
                        val prefs = model.sharedPrefsStorage
                        // Besides clearing hasToAgreeTerms, declining clears isLoggedIn, which
                        // logs the user out locally.
                        prefs.isLoggedIn = false
                        prefs.hasToAgreeTerms = false
                        model.termsStatus.postValue(TermsStatus.DECLINED)
                    } else {
                        model.errorHandler.setErrorState(ErrorType.SOMETHING_WENT_WRONG)
                    }
                }
            }
        }
    }
}
