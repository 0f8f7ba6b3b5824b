/*
 * Reads and writes ParticipantsLimit as a JSON object with two required integer keys,
 * participantsLimit and numberOfAttendingParticipants, both handled by one Moshi Int adapter.
 * Unrecognised keys are skipped, and the output lists the two keys in the same order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ParticipantsLimitJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantsLimit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("participantsLimit", "numberOfAttendingParticipants")

    /**
     * One adapter serves both keys; the name passed here is only the first of them.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "participantsLimit")

    /**
     * Both values must be present and non-null. A JSON null throws unexpectedNull at once. A
     * missing key throws missingProperty after endObject, and participantsLimit is checked first,
     * so it is the one named if both are missing. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ParticipantsLimit {
        var participantsLimit: Int? = null
        var numberOfAttendingParticipants: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> participantsLimit = intAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("participantsLimit", "participantsLimit", reader)
                1 -> numberOfAttendingParticipants = intAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("numberOfAttendingParticipants",
                        "numberOfAttendingParticipants", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ParticipantsLimit(
            participantsLimit = participantsLimit
                ?: throw JsonDataExceptions.missingProperty("participantsLimit", "participantsLimit", reader),
            numberOfAttendingParticipants = numberOfAttendingParticipants
                ?: throw JsonDataExceptions.missingProperty("numberOfAttendingParticipants",
                    "numberOfAttendingParticipants", reader))
    }

    /**
     * Throws on a null value rather than writing JSON null, and writes both Int properties as
     * plain JSON numbers.
     */
    override fun toJson(writer: JsonWriter, value_: ParticipantsLimit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participantsLimit")
        intAdapter.toJson(writer, value_.participantsLimit)
        writer.name("numberOfAttendingParticipants")
        intAdapter.toJson(writer, value_.numberOfAttendingParticipants)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the length of the fixed text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(ParticipantsLimit)") }
}
