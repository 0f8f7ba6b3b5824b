package app.core

import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelClient
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.util.toJson
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Sends analytics events to Mixpanel on its own job, so cancelling that job stops pending sends
 * without touching the parent context.
 */
class AnalyticsTracker(
    @JvmField val sharedPrefsStorage: SharedPrefsStorage,
    @JvmField val featureManager: FeatureManager,
    @JvmField val coroutineCtx: CoroutineContext,
    @JvmField val mixpanelAPI: MixpanelClient
) : CoroutineScope {
    @JvmField
    val job: CompletableJob = Job()

    /**
     * A fresh property read each time, combining the supplied context with this tracker's job so
     * launched sends are children of that job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    fun trackStateChange(
        currentState: String
    ) = trackEvent(
        "change_state",
        mapOf("stateName" to currentState).toJson()
    )

    // Screens report a state change by name under this form as well ("Event", "Search", "Timeline").
    fun trackScreen(screenName: String) = trackStateChange(screenName)
    fun track(screenName: String) = trackScreen(screenName)

    // The about screen's row taps (its form; no body in the first commit): an "action" event with the action's name
    // and properties; setClickAction on the result records the tap as a "click" event.
    fun trackAction(action: String, properties: Map<String, Any?> = emptyMap()) =
        apply { trackEvent("action", (properties + ("action" to action)).toJson()) }

    fun setClickAction(action: String) = trackEvent("click", mapOf("action" to action).toJson())

    // The news list's taps (NewsFragment): a news entry row, an app (selector) row.
    fun trackNewsEntryItemTap() = trackAction("news_entry_item_tap")
    fun trackNewsSelectorItemTap() = trackAction("news_selector_item_tap")

    fun trackCommentCreated(
        commentId: String,
        targetId: String,
        targetTyp: String,
        numberOfFiles: String
    ) = trackEvent(
        "create_comment",
        mapOf(
            "commentId" to commentId,
            "targetId" to targetId,
            "targetType" to targetTyp,
            "numberOfFiles" to numberOfFiles
        ).toJson()
    )

    fun trackTimelinePostCreated(
        timelineItemId: String,
        timelineItemType: String,
        parentId: String,
        parentType: String,
        fileType: String,
        numberOfFiles: String
    ) = trackEvent(
        "create_timeline_post",
        mapOf(
            "timelineItemType" to timelineItemType,
            "timelineItemId" to timelineItemId,
            "parentId" to parentId,
            "parentType" to parentType,
            "fileType" to fileType,
            "numberOfFiles" to numberOfFiles
        ).toJson()
    )

    /**
     * Returns early without launching anything when analytics is disabled, so properties are built
     * but never sent.
     */
    fun trackEvent(
        eventName: String,
        properties: JSONObject?
    ) {
        if (!featureManager.isUsageAvailable) return
        // The send runs in a coroutine, so callers never wait on the network call; properties may
        // be null.
        launch {
            mixpanelAPI.track(
                eventName,
                properties
            )
        }
    }

    // MainActivity's root-check breakdown (sent only when a check found root); the event name is
    // the member's own in this file's snake_case form (no first-commit line names it).
    fun rootDetails(details: Map<String, String>) = trackEvent("root_details", details.toJson())

    // PageSubscriptionDetailViewModel reports how long a page was shown (event name in this file's form)
    fun trackPageSubscription(visibleSince: Long, pausedAt: Long) =
        trackEvent("page_subscription", mapOf("duration" to (pausedAt - visibleSince).toString()).toJson())

    // ContactDetailsViewModel reports each contact load (found or not): no body in the first commit
    fun trackContactView(contactFound: Boolean) {}

    fun trackEventReply(
        eventId: String,
        visibility: String,
        status: String
    ) = trackEvent(
        "reply_event",
        mapOf(
            "eventId" to eventId,
            "visibility" to visibility,
            "status" to status
        ).toJson()
    )

    // The like form (file details and wiki article screens): a reaction of the default type
    fun trackLike(targetId: String, targetType: String, parentId: String?) = trackReaction(targetId, targetType, null)

    /**
     * A missing reaction type is reported as "like"; the value is lowercased with the root
     * locale, so "LIKE" becomes "like".
     */
    fun trackReaction(
        targetId: String,
        targetType: String,
        reactionType: String?
    ) = trackEvent(
        "reaction",
        mapOf(
            "reactionType" to (reactionType ?: "LIKE").lowercase(Locale.ROOT),
            "targetId" to targetId,
            "targetType" to targetType
        ).toJson()
    )
}
