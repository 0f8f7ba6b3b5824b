/*
 * Chooses the first screen at startup and opens it through IntentNavigator. The router observes
 * the given activity's lifecycle, so onDestroy disposes the Rx subscriptions started by
 * routeOnStart. routeOnStart checks, in order, app-lock unlock, an enforced password change, a
 * logged-in session, onboarding and then initial password setup. In the logged-in case, a push
 * payload may open a deep link instead of Home.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.content.Channel
import app.content.News
import app.content.actions.IntentNavigator
import app.db.migration.SharedPrefsStorage
import app.di.LambdaAdapter
import app.errors.ErrorStateViewModel
import app.feed.ChannelSyncAction
import app.feed.ChatRepository
import app.home.ActionLambda
import app.notifications.NotificationResultMapper
import app.persistence.dao.ChannelDao
import app.settings.SessionTimeoutManager
import app.sync.MappingLambda
import common.CallbackAdapter
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import io.reactivex.internal.observers.ConsumerSingleObserver
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable

class StartupRouter(
    activity: AppCompatActivity,
    val navigator: IntentNavigator,
    private val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val payload: FirebasePayload?,
    private val errorHandler: ErrorStateViewModel,
    private val channelDao: ChannelDao,
    private val appLockTimeOutDelegate: SessionTimeoutManager
) :
    DefaultLifecycleObserver {
    /**
     * Holds the channel observers created in routeOnStart so that onDestroy can dispose all of
     * them at once.
     */
    private val disposables = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this)
    }

    fun routeOnStart() {
        // Only an explicit true counts as resuming, so a null timeoutResult value is treated as
        // not resumed.
        val shouldResume = appLockTimeOutDelegate.timeoutResult.value == true
        // Unlock is shown when not resuming and either a lock preference is stored, or none is
        // stored but biometric unlock is both enabled and forced; for example, with no preference,
        // biometric enabled and forced false, this check is false and control falls through.
        if (!shouldResume &&
            (
                    appLockTimeOutDelegate.hasStoredPreference() ||
                            (
                                    (appLockTimeOutDelegate.hasStoredPreference() == false)
                                            && sharedPrefsStorage.isBiometricUnlockEnabled &&
                                            sharedPrefsStorage.isForcedBiometricUnlock
                                    )
                    )
        ) {
            navigator.openUnlock(initialUnlock = true, firebasePayload = payload)
        } else if (sharedPrefsStorage.isLoggedIn && (!sharedPrefsStorage.isSsoLogin() || sharedPrefsStorage.isKeycloakEnabled) &&sharedPrefsStorage.isPasswordChangeEnforced) {
            navigator.startIntent(Intent(navigator.activity, OnBoardingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        } else if (sharedPrefsStorage.isLoggedIn) {
            if (payload != null) {
                val eventType = payload.eventType
                // A null event type maps to -1 and lands in the else branch, which leads to Home;
                // otherwise the enum ordinal is looked up in EventTypeSwitchMap.
                val didOpen = when (if (eventType == null) -1 else EventTypeSwitchMap.eventTypeMapping[eventType.ordinal]) {
                    1 -> {
                        val id = payload.target?.params?.get("id")
                        if (id != null) {
                            // The remote channel is fetched and mapped twice, and the stored
                            // channel with the same id is read from the DAO, with each result
                            // going to its own observer and errors going to errorHandler.
                            val channel = channelsRepository.coyoApi.getChannel(id)
                            val acceptedChannel = channel.map(LambdaAdapter(16, MappingLambda(20)))
                                .map(LambdaAdapter(17, ChannelSyncAction(channelsRepository, 9)))
                            val channelObserver = ConsumerSingleObserver<Any>(
                                EventDispatcher(0, NotificationResultMapper(11)),
                                EventDispatcher(1, ErrorHandlerAdapter(errorHandler, 0))
                            )
                            acceptedChannel.subscribe(channelObserver)
                            // Added here so that onDestroy disposes it if the activity dies before
                            // the request finishes.
                            disposables.add(channelObserver)

                            val storedChannel = channelDao.findChannelById(id).map(Channel.mapper())
                                .filter(CallbackAdapter(0, NotificationResultMapper(12))).firstOrError()
                            val channelSubscriber = ConsumerSingleObserver<Any>(
                                EventDispatcher(2, ActionLambda(this, 17)),
                                EventDispatcher(3, ErrorHandlerAdapter(errorHandler, 1))
                            )
                            storedChannel.subscribe(channelSubscriber)
                            disposables.add(channelSubscriber)
                            // True is returned right away, so Home is not opened even though both
                            // lookups finish later.
                            true
                        } else false
                    }
                    2 -> {
                        val target = payload.target
                        val affectedObjects = payload.affectedObjects
                        // the target's params win over those of the first affected object
                        val params: Map<String, String>? = when {
                            target != null -> target.params
                            // An empty affectedObjects list yields null params.
                            affectedObjects != null -> affectedObjects.firstOrNull()?.params
                            else -> emptyMap()
                        }
                        val articleId = params?.get("id")
                        // Both the params map and an id are required, while appId and senderId may
                        // be null.
                        if (params != null && articleId != null) {
                            val news = News(articleId, params["appId"], params["senderId"])
                            // The extras ask for no sub-comment, give no main comment id and mark
                            // the launch as coming from a notification.
                            val openSubComment: Boolean? = false
                            val intent = Intent(navigator.activity, BlogArticlesActivity::class.java)
                            intent.putExtra("openSubComment", openSubComment)
                            intent.putExtra("mainCommentId", null as String?)
                            intent.putExtra("newsItem", news)
                            intent.putExtra("fromNotification", true)
                            navigator.startIntent(intent)
                            true
                        } else false
                    }
                    3 -> {
                        val target = payload.target
                        if (target != null) {
                            val id = target.params["id"]
                            if (id != null) {
                                navigator.openTarget(newTask = true, targetId = id)
                            }
                        }
                        // True only when a target id was opened; otherwise Home is opened.
                        target?.params?.get("id") != null
                    }
                    else -> false
                }
                // When no deep link was opened, control falls through to the Home screen.
                if (didOpen) {
                    return
                }
            }
            navigator.startIntent(Intent(navigator.activity, HomeActivity::class.java))
        } else if (sharedPrefsStorage.isLoggedIn && !sharedPrefsStorage.isKeycloakEnabled || appLockTimeOutDelegate.hasStoredPreference() || !sharedPrefsStorage.isRestrictionAppLock || appLockTimeOutDelegate.timeoutResult.value == true) {
            navigator.startIntent(Intent(navigator.activity, OnBoardingActivity::class.java))
        } else {
            // Reached when the user is not logged in, no preference is stored, restriction app
            // lock is on and there is no resumed timeout.
            navigator.openSetInitialPassword(true)
        }
    }

    /**
     * Disposes every channel observer so that no callback runs after the activity is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) = disposables.dispose()
}
