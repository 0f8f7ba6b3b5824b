/*
 * Puts several HomeViewModel callbacks into one function object, and the caseInsensitive number
 * given at construction picks the branch. Each branch casts its untyped argument to the type it
 * expects, so an argument of the wrong type throws ClassCastException. Most branches post or set
 * view model state and return Unit. Branch 4 instead returns an Observable. The server-maintenance
 * branch builds a new instance of this class with kind 5 to handle each maintenance response.
 */
package app.home

import common.CallbackAdapter
import app.callback.ContactLambda
import app.errors.ErrorType
import app.prefs.PreferenceFactory
import agreement.TermsStatus
import com.quaranix.messenger.android.feature.home.HomeViewModel
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import retrofit2.Response as ApiResponse

class HomeViewModelCallback(private val viewModel: HomeViewModel, private val caseInsensitive: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(caseInsensitive) {
            0 -> {
                // The cast throws on a null argument, and only true posts ACCEPT_TERMS, while
                // false does nothing.
                if (p1 as Boolean) {
                    viewModel.events.postValue(TermsStatus.ACCEPT_TERMS)
                }
                Unit
            }
            1 -> {
                val errorType = p1 as ErrorType?
                when (errorType) {
                    ErrorType.SERVER_MAINTENANCE -> {
                        // On SERVER_MAINTENANCE the maintenance status is fetched, and branch 5 of
                        // this class handles each response.
                        viewModel.maintenanceInteractor.coyoApi.maintenanceStatus().doOnNext(
                            CallbackAdapter(18, HomeViewModelCallback(viewModel, 5))
                        ).subscribe(
                                CallbackAdapter(19, ContactLambda(5)),
                                CallbackAdapter(20, ErrorHandlerReference(viewModel.viewModelErrorHandler, 1) as (Any?) -> Any?)
                        )
                    }
                    else -> {
                        // Any other error type, including a null one, posts the EMPTY maintenance
                        // response.
                        viewModel.pendingState.postValue(MaintenanceResponse.EMPTY)
                    }
                }
                Unit
            }
            2 -> {
                // Branches 2 and 3 behave the same, and a null argument is passed to combinedState
                // as it is.
                viewModel.combinedState.setValue(p1 as Boolean?)
                Unit
            }
            3 -> {
                viewModel.combinedState.setValue(p1 as Boolean?)
                Unit
            }
            4 -> {
                // With true, the stored has_to_agree_terms preference is emitted as an observable,
                // and with false a single false is emitted.
                if (p1 as Boolean) viewModel.sharedPrefsStorage.rxPreferences.booleanPref("has_to_agree_terms", PreferenceFactory.DEFAULT_BOOLEAN).asObservable() else io.reactivex.Observable.just(false)
            }
            5 -> {
                val response = p1 as ApiResponse<MaintenanceResponse>
                // The body is emitted only when the raw response succeeded; otherwise nothing is
                // emitted.
                if (response.raw().isSuccessful) {
                    viewModel.pendingState.postValue(response.body())
                }
                Unit
            }
            else -> {
                // No caller builds this kind; its feature check (featureManager.isEnabled()) names no member: no body in the first commit.
                if (p1 as Boolean) true else false
            }
        }

    }

}
