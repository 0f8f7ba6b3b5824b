/*
 * Switches the follow state through the contacts API, according to loadState. FOLLOWING deletes
 * the subscription, and NOT_FOLLOWING adds one for the current user that targets channelId. A
 * successful response posts the opposite state and sets followsChanged to true. An unsuccessful
 * response changes nothing, and any exception is passed to the error handler.
 */
package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Subscription

/** Toggles the current user's subscription to [channelId] depending on the follow state. */
class SubscriptionToggle(
    private val viewModel: ContactDetailsViewModel,
    private val channelId: String
) {

    suspend fun toggle() {
        try {
            // Any other state, such as null or ME, makes no request.
            val currentState = viewModel.loadState.value

            val tupledSp = viewModel.sharedPrefsStorage
            val tupledContacts = viewModel.contactsInteractor

            when (currentState) {
                FollowState.FOLLOWING -> {
                    val response = tupledContacts.api.deleteSubscription(
                        tupledSp.userId,
                        channelId
                    )
                    if (response.isSuccessful()) {
                        // postValue is used because this suspend function may not run on the main
                        // thread.
                        viewModel.loadState.postValue(FollowState.NOT_FOLLOWING)
                        viewModel.invalidationTracker.followsChanged.postValue(true)
                    }
                }

                FollowState.NOT_FOLLOWING -> {
                    val userId = tupledSp.userId
                    // channelId is used as both the target and the sender of the new subscription.
                    val subscription = Subscription(
                        targetId = channelId,
                        senderId = channelId,
                        targetType = "user",
                        userId = userId
                    )

                    val response = tupledContacts.api.addSubscription(
                        userId,
                        subscription
                    )

                    if (response.isSuccessful()) {
                        viewModel.loadState.postValue(FollowState.FOLLOWING)
                        viewModel.invalidationTracker.followsChanged.postValue(true)
                    }
                }

                else -> Unit
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }
}
