/*
 * Converts an RTEWidgetSettings to and from a JSON object with a required hideMobile plus
 * htmlContent, contentTranslation and isTranslationDisplayed. fromJson uses a bitmask to track
 * which of the two defaulted properties were present. When both were present, it calls the plain
 * constructor. Otherwise it calls the Kotlin synthetic defaults constructor, found by reflection
 * and cached in a volatile field for all later calls. toJson always writes all four keys.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

/**
 * The json adapter for [RTEWidgetSettings].
 *
 * @property constructorRef cached synthetic constructor used when default parameter values apply.
 * @property options json reader options, see [JsonReader.Options].
 * @property booleanAdapter basic adapter for [Boolean] fields.
 * @property nullableStringAdapter basic adapter for nullable [String] fields.
 */
public class WidgetSettings_RTEWidgetSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RTEWidgetSettings>() {
    /**
     * Volatile, so a constructor looked up on one thread is seen by the others. Two racing threads
     * may both look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RTEWidgetSettings>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "htmlContent",
        "contentTranslation", "isTranslationDisplayed")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hideMobile")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "htmlContent")

    @kotlin.Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): RTEWidgetSettings? {
        // Starts as false rather than null, so the primitive boolean slot of the synthetic
        // constructor gets a non-null value when the key is absent. That slot is then overridden
        // by the default, because bit 3 stays set.
        var _isTranslationDisplayed: Boolean? = false
        reader.beginObject()
        // Bits 2 and 3 stay set while the properties with default values are absent.
        var _mask0 = -1
        var _hideMobile: Boolean? = null
        var _htmlContent: String? = null
        var _contentTranslation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> _hideMobile = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
                // htmlContent has no mask bit, so a missing key simply leaves it null.
                1 -> _htmlContent = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    _contentTranslation = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit null
                    // therefore replaces the default, while a missing key keeps it.
                    _mask0 = _mask0 and (1 shl 2).inv()
                }
                3 -> {
                    _isTranslationDisplayed = this.booleanAdapter.fromJson(reader) ?: throw
                            JsonDataExceptions.unexpectedNull("isTranslationDisplayed", "isTranslationDisplayed",
                                    reader)
                    // The bit is cleared only after a non-null value has been stored, because a
                    // null throws first.
                    _mask0 = _mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared (-1 and not 12), meaning both keys were present. For
        // example, a JSON object with only contentTranslation gives -5 and takes the reflective
        // path.
        val _result = if (_mask0 == -13) {
            // The cast below cannot fail, because reaching this branch means bit 3 was cleared
            // after a non-null value was assigned.
            RTEWidgetSettings(
                hideMobile = _hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile",
                        reader),
                htmlContent = _htmlContent,
                contentTranslation = _contentTranslation,
                isTranslationDisplayed = _isTranslationDisplayed as Boolean)
        } else {
            // The synthetic constructor fills in the defaults of the properties flagged in the mask.
            val localConstructorRef: Constructor<RTEWidgetSettings> = this.constructorRef ?:
                    RTEWidgetSettings::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order. The mask fills the Int slot, and
            // the trailing null fills the marker slot. hideMobile is still checked, so a missing
            // hideMobile throws on either path.
            localConstructorRef.newInstance(
            _hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile", reader),
            _htmlContent,
            _contentTranslation,
            _isTranslationDisplayed,
            _mask0,
            null)
        }
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: RTEWidgetSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written every time. The two nullable strings are written through the
        // adapter that accepts null.
        writer.beginObject()
        writer.name("hideMobile")
        this.booleanAdapter.toJson(writer, value_.hideMobile)
        writer.name("htmlContent")
        this.nullableStringAdapter.toJson(writer, value_.htmlContent)
        writer.name("contentTranslation")
        this.nullableStringAdapter.toJson(writer, value_.contentTranslation)
        writer.name("isTranslationDisplayed")
        this.booleanAdapter.toJson(writer, value_.isTranslationDisplayed)
        writer.endObject()
    }

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(WidgetSettings.RTEWidgetSettings)") }
}
