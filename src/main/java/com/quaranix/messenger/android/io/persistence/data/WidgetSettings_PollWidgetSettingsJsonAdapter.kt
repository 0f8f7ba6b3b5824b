/*
 * Maps a PollWidgetSettings to and from a JSON object of nine keys. Only hideMobile, question and
 * options are required. fromJson reads keys in any order into nullable locals and throws on an
 * explicit null for a required key. Optional keys are left null when they are absent or null, and
 * the result is constructed after the object is closed. toJson emits every key in the options
 * order, using separate nullable and non-null adapters for the same underlying type.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeHelpers
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WidgetSettings_PollWidgetSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<PollWidgetSettings>() {
    /**
     * selectName returns the position in this list, so branches 0 through 8 in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hideMobile", "frozen", "showResults", "anonymous", "question", "description", "maxAnswers", "nextOptionId", "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hideMobile")

    /**
     * Uses the boxed Boolean type, so a JSON null is accepted and yields null. It serves frozen,
     * showResults and anonymous.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "frozen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * Kept apart from stringAdapter so that description may be null while question may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Uses the boxed Int type and is shared by maxAnswers and nextOptionId, each of which may be
     * absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxAnswers")

    /**
     * Each element goes through Moshi's adapter for PollWidgetOptionResponse.
     */
    private val listOfPollWidgetOptionResponseAdapter: JsonAdapter<List<PollWidgetOptionResponse>> =
        moshi.adapter(TypeHelpers.newParameterizedType(List::class.java,
        PollWidgetOptionResponse::class.java), emptySet(), "options")

    public override fun fromJson(reader: JsonReader): PollWidgetSettings? {
        reader.beginObject()
        var _hideMobile: Boolean? = null
        var _frozen: Boolean? = null
        var _showResults: Boolean? = null
        var _anonymous: Boolean? = null
        var _question: String? = null
        var _description: String? = null
        var _maxAnswers: Int? = null
        var _nextOptionId: Int? = null
        var _options: List<PollWidgetOptionResponse>? = null
        // For optional keys, a missing key and an explicit null are not told apart, because both
        // leave the local null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> _hideMobile = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataExceptions.unexpectedNull("hideMobile", "hideMobile", reader)
                // Unlike hideMobile, no exception follows here, since this property accepts null.
                1 -> _frozen = this.nullableBooleanAdapter.fromJson(reader)
                2 -> _showResults = this.nullableBooleanAdapter.fromJson(reader)
                3 -> _anonymous = this.nullableBooleanAdapter.fromJson(reader)
                4 -> _question = this.stringAdapter.fromJson(reader) ?: throw
                    JsonDataExceptions.unexpectedNull("question", "question", reader)
                5 -> _description = this.nullableStringAdapter.fromJson(reader)
                6 -> _maxAnswers = this.nullableIntAdapter.fromJson(reader)
                7 -> _nextOptionId = this.nullableIntAdapter.fromJson(reader)
                // An empty array is accepted here. Only a null or an absent options key fails.
                8 -> _options = this.listOfPollWidgetOptionResponseAdapter.fromJson(reader) ?: throw
                    JsonDataExceptions.unexpectedNull("options_", "options", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so fields beyond these
                    // nine do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"hideMobile":true,"question":"Q","options":[]} yields an object whose six
        // optional fields are all null.
        val _result = PollWidgetSettings(
            hideMobile = _hideMobile ?: throw JsonDataExceptions.missingProperty("hideMobile", "hideMobile",
                    reader),
            frozen = _frozen,
            showResults = _showResults,
            anonymous = _anonymous,
            question = _question ?: throw JsonDataExceptions.missingProperty("question", "question", reader),
            description = _description,
            maxAnswers = _maxAnswers,
            nextOptionId = _nextOptionId,
            options = _options ?: throw JsonDataExceptions.missingProperty("options_", "options", reader))
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: PollWidgetSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional nulls are passed to the nullable adapters. If the writer's serializeNulls is
        // off, Moshi drops the pending name followed by a null value, so those keys vanish from
        // the output.
        writer.beginObject()
        writer.name("hideMobile")
        this.booleanAdapter.toJson(writer, value_.hideMobile)
        writer.name("frozen")
        this.nullableBooleanAdapter.toJson(writer, value_.frozen)
        writer.name("showResults")
        this.nullableBooleanAdapter.toJson(writer, value_.showResults)
        writer.name("anonymous")
        this.nullableBooleanAdapter.toJson(writer, value_.anonymous)
        writer.name("question")
        this.stringAdapter.toJson(writer, value_.question)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("maxAnswers")
        this.nullableIntAdapter.toJson(writer, value_.maxAnswers)
        writer.name("nextOptionId")
        this.nullableIntAdapter.toJson(writer, value_.nextOptionId)
        writer.name("options")
        this.listOfPollWidgetOptionResponseAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(WidgetSettings.PollWidgetSettings)") }
}
