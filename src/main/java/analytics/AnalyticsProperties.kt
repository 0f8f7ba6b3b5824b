package analytics

import org.json.JSONObject

/** An analytics event's properties in the form the tracker sends them. */
object AnalyticsProperties {
    fun from(properties: Map<String, Any?>): JSONObject = JSONObject(properties)
}
