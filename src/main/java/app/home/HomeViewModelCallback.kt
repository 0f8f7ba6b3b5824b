package app.home

import common.CallbackAdapter
import app.callback.ContactLambda
import app.errors.ErrorType
import app.prefs.PreferenceFactory
import bp.Subscriber
import com.quaranix.messenger.android.feature.home.HomeViewModel
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import gp.MappedErrorStream
import retrofit2.Response as ApiResponse
import so.ErrorStream
import zo.f_2

/**
 * One class serves several callbacks; caseInsensitive selects the branch, so each index must match
 * what the creating site expects for p1's type.
 */
class HomeViewModelCallback(private val viewModel: HomeViewModel, private val caseInsensitive: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(caseInsensitive) {
            0 -> {
                // A null p1 throws here, because the cast is to non-null Boolean.
                if (p1 as Boolean) {
                    viewModel.selectedTab.j(ChatFragment.ACCEPT_TERMS)
                }
                Unit
            }
            1 -> {
                val errorType = p1 as ErrorType?
                when (errorType?.let { OkStatusSwitchMap.errorTypeMapping[it.ordinal] }) {
                    1 -> {
                        // On mapped value 1 the maintenance status is fetched, and branch 5 of
                        // this class handles each response.
                        MappedErrorStream(
                            viewModel.maintenanceInteractor.coyoApi.maintenanceStatus(),
                            CallbackAdapter(18, HomeViewModelCallback(viewModel, 5)),
                            f_2.d
                        ).a(
                            Subscriber(
                                CallbackAdapter(19, ContactLambda(5)),
                                CallbackAdapter(20, ErrorHandlerReference(viewModel.viewModelErrorHandler, 1))
                            )
                        )
                    }
                    else -> {
                        viewModel.retryEvent.j(MaintenanceResponse.EMPTY)
                    }
                }
                Unit
            }
            2 -> {
                // Branches 2 and 3 behave the same; a null p1 is passed through unchanged.
                viewModel.combinedState.setValue(p1 as Boolean?)
                Unit
            }
            3 -> {
                viewModel.combinedState.setValue(p1 as Boolean?)
                Unit
            }
            4 -> {
                // Returns a stream, not Unit: the stored terms flag when p1 is true, else a single
                // false.
                if (p1 as Boolean) viewModel.sharedPrefsStorage.rxPreferences.booleanPref("has_to_agree_terms", PreferenceFactory.DEFAULT_BOOLEAN).observable else ErrorStream.i(false)
            }
            5 -> {
                val response = p1 as ApiResponse<MaintenanceResponse>
                // The body is emitted only when N() holds for the response; otherwise nothing is
                // emitted.
                if (response.response.N()) {
                    viewModel.retryEvent.j(response.body())
                }
                Unit
            }
            else -> {
                // Yields true only when p1 is true and the feature is enabled.
                if (p1 as Boolean && viewModel.featureManager.isEnabled()) true else false
            }
        }

    }

}
