/*
 * Converts UserProfileWidgetSettings to and from a JSON object with the keys hideMobile,
 * selectedUser and showInfo. All three keys are required and none may be null. fromJson matches
 * each key to its index in options and hands the value to a Boolean or String adapter taken from
 * the Moshi instance once, in the constructor. It builds the object only after the closing brace,
 * and toJson writes the same three keys back in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WidgetSettings_UserProfileWidgetSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfileWidgetSettings>() {
    /**
     * Key order matters here: selectName returns the position of the key in this list, so the when
     * branches 0, 1 and 2 must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hideMobile",
        "selectedUser",
        "showInfo",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hideMobile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "selectedUser")

    @Suppress("unused")
    public override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("WidgetSettings.UserProfileWidgetSettings").append(')')
    }

    @Suppress("DEPRECATION")
    public override fun fromJson(reader: JsonReader): UserProfileWidgetSettings {
        var hideMobile: Boolean? = null
        var selectedUser: String? = null
        var showInfo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a key not in options
            // yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    hideMobile = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull. A key that is
                    // absent is caught later by missingProperty, so the two cases raise different
                    // errors.
                    if (hideMobile == null) throw JsonDataExceptions.unexpectedNull("hideMobile",
                        "hideMobile", reader)
                }
                1 -> {
                    selectedUser = stringAdapter.fromJson(reader)
                    if (selectedUser == null) throw JsonDataExceptions.unexpectedNull("selectedUser",
                        "selectedUser", reader)
                }
                2 -> {
                    showInfo = booleanAdapter.fromJson(reader)
                    if (showInfo == null) throw JsonDataExceptions.unexpectedNull("showInfo",
                        "showInfo", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object leaves its local at null and throws. For example,
        // {"hideMobile":true,"showInfo":false} fails on selectedUser.
        return UserProfileWidgetSettings(
            hideMobile = hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile",
                "hideMobile", reader),
            selectedUser = selectedUser ?: throw JsonDataExceptions.missingProperty("selectedUser",
                "selectedUser", reader),
            showInfo = showInfo ?: throw JsonDataExceptions.missingProperty("showInfo", "showInfo",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UserProfileWidgetSettings?) {
        // Null input is refused instead of being written as JSON null, so callers that hold
        // nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideMobile")
        booleanAdapter.toJson(writer, value.hideMobile)
        writer.name("selectedUser")
        stringAdapter.toJson(writer, value.selectedUser)
        writer.name("showInfo")
        booleanAdapter.toJson(writer, value.showInfo)
        writer.endObject()
    }
}
