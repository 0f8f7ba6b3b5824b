package client.connect

import app.util.toJson
import org.json.JSONObject

/** An analytics event's properties as AnalyticsTracker.trackEvent takes them. */
object EventProperties {
    fun of(properties: Map<String, Any?>): JSONObject = properties.toJson()
}
