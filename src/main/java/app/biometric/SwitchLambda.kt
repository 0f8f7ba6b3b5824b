/*
 * Dispatches one callback to unrelated actions, casting target and the argument to the types each
 * _dispatchId needs. Id 2 opens contact details for the current user with a shared avatar and
 * editing enabled. Id 13 wraps contacts, and 14 pushes a link into a producer channel. Id 18 sets
 * a JSON Content-Type header on the request. Any other id may open the unlock screen.
 */
package app.biometric

import android.content.Intent
import base.BaseActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import java.net.URI
import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared callback that runs one of several unrelated actions on [target],
 * chosen by [_dispatchId].
 */
class SwitchLambda(@JvmField val target: Any?, @JvmField val _dispatchId: Int) : Function1<Any?, Any?> {

    override fun invoke(O: Any?): Any? {
        when (_dispatchId) {
            2 -> {
                val activity = (target as ShareReceiverActivity)
                val avatar = (O as URI?)
                // A null URI starts nothing and still returns Unit.
                if (avatar != null) {
                    val nav = activity.navigator
                    val userId = activity.sharedPrefs.userId
                    val intent = Intent(nav.activity, ContactDetailsActivity::class.java)
                    intent.putExtra("contactId", userId)
                    intent.putExtra("sharedAvatar", avatar)
                    intent.putExtra("editProfileEnabled", true)
                    nav.startActivity(intent)
                }
                return Unit
            }
            // A page of the selected contacts (SelectedContactsPageSource) as the rows the selection adapters bind.
            13 -> return (O as List<*>).map { app.contacts.SelectedContactItem(it as app.content.Contact) }
            14 -> {
                val producer = (target as ProducerScope<String>)
                val link = (O as String)
                // trySend never suspends, so if the channel is closed or full the link is dropped
                // without an exception.
                producer.trySend(link)
                return Unit
            }
            18 -> {
                val builder = (target as HttpRequestBuilder)
                O as HeadersBuilder
                val type = ContentType.Application.Json
                builder.headers.set("Content-Type", type.toString())
                return Unit
            }
            else -> {
                val activity = (target as BaseActivity)
                val completed = (O as Boolean)
                // For example, false with both checks passing opens the unlock screen, while true
                // never does.
                if (activity.appLockTimeOutDelegate.hasStoredPreference() && activity.canShowAppLock() && !completed) {
                    activity.host.openUnlock(false, null)
                }
                return Unit
            }
        }
    }
}
