package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ParticipationPermissionJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipationPermission>() {
    private val options: JsonReader.Options = JsonReader.Options.of("canParticipate", "accessTimeline")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canParticipate")

    override fun fromJson(reader: JsonReader): ParticipationPermission {
        var canParticipate: Boolean? = null
        var accessTimeline: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> canParticipate = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("canParticipate", "canParticipate", reader)
                1 -> accessTimeline = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("accessTimeline", "accessTimeline", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParticipationPermission(
            canParticipate = canParticipate
                ?: throw JsonDataExceptions.missingProperty("canParticipate", "canParticipate", reader),
            accessTimeline = accessTimeline
                ?: throw JsonDataExceptions.missingProperty("accessTimeline", "accessTimeline", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ParticipationPermission?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canParticipate")
        booleanAdapter.toJson(writer, value_.canParticipate)
        writer.name("accessTimeline")
        booleanAdapter.toJson(writer, value_.accessTimeline)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParticipationPermission)"
}
