package app.core

import org.json.JSONObject

/**
 * Stores string maps (a contact's custom properties) as one JSON object text and reads them back.
 */
object JsonMapParser {
    /** Null text gives null; every value is read as its string form. */
    @JvmStatic
    fun parseMap(json: String?): Map<String, String>? {
        if (json == null) return null
        val jsonObject = JSONObject(json)
        val map = LinkedHashMap<String, String>()
        for (key in jsonObject.keys()) map[key] = jsonObject.getString(key)
        return map
    }

    @JvmStatic
    fun parse(json: String?): Map<String, String>? = parseMap(json)

    /** Null map gives null. */
    @JvmStatic
    fun toJson(map: Map<String, String>?): String? = map?.let { JSONObject(it).toString() }
}
