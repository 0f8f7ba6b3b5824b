package app.util

import org.json.JSONObject

/** The map as a JSON object (analytics event properties). */
fun Map<String, Any?>.toJson(): JSONObject = JSONObject(this)
