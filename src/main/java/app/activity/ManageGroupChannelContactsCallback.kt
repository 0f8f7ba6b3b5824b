/*
 * Routes one callback by type. Type 0 posts NONE and type 1 posts DONE to the model's state
 * through LiveData.postValue, which may be called from any thread. Any other type casts the
 * argument to Throwable for the error handler, and a non-Throwable throws.
 */
package app.activity

import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel

class ManageGroupChannelContactsCallback(
    private val model: ManageGroupChannelContactsListViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                model.state.postValue(ManageGroupChannelContactsState.NONE)
            }
            1 -> {
                model.state.postValue(ManageGroupChannelContactsState.DONE)
            }
            else -> {
                model.errorHandler.handleError(p1 as Throwable)
            }
        }
    }
}
