package app.analytics

import analytics.AnalyticsProperties

/** These properties in the form the tracker sends them. */
fun Map<String, Any?>.toAnalyticsProperties() = AnalyticsProperties.from(this)
