package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every key is an optional Boolean: absent and JSON null both give null.
 */
class PermissionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionsResponse>() {
    private val names = arrayOf("edit", "like", "share", "comment", "delete", "actAsSender",
        "accessOriginalAuthor", "sticky", "manageApps", "manage", "report", "createPost")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "edit")

    override fun fromJson(reader: JsonReader): PermissionsResponse {
        val values = arrayOfNulls<Boolean>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                values[index] = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PermissionsResponse(values[0], values[1], values[2], values[3], values[4], values[5],
            values[6], values[7], values[8], values[9], values[10], values[11])
    }

    override fun toJson(writer: JsonWriter, value_: PermissionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val values = with(value_) {
            arrayOf(edit, like, share, comment, delete, actAsSender, accessOriginalAuthor, sticky,
                manageApps, manage, report, createPost)
        }
        writer.beginObject()
        names.forEachIndexed { index, name ->
            writer.name(name)
            nullableBooleanAdapter.toJson(writer, values[index])
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PermissionsResponse)"
}
