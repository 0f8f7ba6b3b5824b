/*
 * A single callback type whose behaviour is chosen by operationKind. Kind 0 posts a Response body
 * to termsConditions when the body is present. Kind 1 maps true to the stored has_to_agree_terms
 * preference stream and false to a stream of just false. Any other kind sends a logged-in user
 * home when the flag is false.
 */
package feature.terms.actions

import com.quaranix.messenger.android.feature.terms.AcceptTermsViewModel
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import io.reactivex.Observable
import retrofit2.Response

class TermsResponseCallback(
    private val model: AcceptTermsViewModel,
    private val operationKind: Int
) : (Any?) -> Any? {

    override fun invoke(payload: Any?): Any? {
        return when (operationKind) {
            0 -> {
                (payload as Response<*>).body()?.let {
                    model.termsConditions.postValue(it as TermsResponse)
                }
                // Kinds 0 and 2 return Unit so that the (Any?) -> Any? signature is met.
                Unit
            }
            1 -> {
                // For every kind other than 0, the payload must be a Boolean; otherwise the cast
                // throws.
                if (payload as Boolean) {
                    model.prefs.rxPreferences.getBoolean("has_to_agree_terms").asObservable()
                } else {
                    Observable.just(false)
                }
            }
            else -> {
                if (!(payload as Boolean) && model.prefs.isLoggedIn) {
                    model.onCompleted.postValue(MoreOptionsCallback.HOME)
                }
                Unit
            }
        }
    }
}
