/*
 * Maps UserProfileWidgetSettingsResponse to and from a JSON object for Moshi. Both flags go
 * through one nullable Boolean adapter and may be absent or null. _selectedUser goes through
 * Moshi's untyped Object adapter and must be present and non-null. fromJson gathers values in
 * locals while walking the keys, then builds the result after the object closes.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserProfileWidgetSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileWidgetSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_hideMobile", "_showInfo",
        "_selectedUser")

    /**
     * Boxed Boolean type, so a JSON null reads as null. An absent key and an explicit null give
     * the same result.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "_hideMobile")

    /**
     * Untyped, so the value keeps the generic shape Moshi gives JSON: a Map for an object, a List
     * for an array, a Double for a number.
     */
    private val anyAdapter: JsonAdapter<Any> =
            moshi.adapter(Any::class.java, emptySet(), "_selectedUser")

    override fun fromJson(reader: JsonReader): UserProfileWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var _showInfo: Boolean? = null
        var _selectedUser: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here, unlike _selectedUser, so a missing or null flag stays
                    // null in the result.
                    _hideMobile = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    _showInfo = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    // Only a JSON null reaches unexpectedNull; any other value, object or scalar,
                    // is accepted.
                    _selectedUser = anyAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "_selectedUser", "_selectedUser", reader)
                    // non-null value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"_showInfo":true,"_selectedUser":{}} gives _hideMobile null, _showInfo
        // true and an empty map for _selectedUser.
        val result = UserProfileWidgetSettingsResponse(
            _hideMobile = _hideMobile,
            _showInfo = _showInfo,
            _selectedUser = _selectedUser ?: throw missingProperty("_selectedUser", "_selectedUser",
                reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: UserProfileWidgetSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_hideMobile")
        // A null flag is written through nullValue, so whether its key appears in the output
        // depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value._hideMobile)
        writer.name("_showInfo")
        nullableBooleanAdapter.toJson(writer, value._showInfo)
        writer.name("_selectedUser")
        anyAdapter.toJson(writer, value._selectedUser)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UserProfileWidgetSettingsResponse)"
}
