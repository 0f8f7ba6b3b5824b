package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for LinkIcon (a launchpad link's icon), the generated class Moshi looks up by name.
 */
class LinkIconJsonAdapter(moshi: Moshi) : JsonAdapter<LinkIcon>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uid", "contentType", "groupId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): LinkIcon {
        var uid: String? = null
        var contentType: String? = null
        var groupId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = nullableStringAdapter.fromJson(reader)
                1 -> contentType = nullableStringAdapter.fromJson(reader)
                2 -> groupId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkIcon(uid = uid, contentType = contentType, groupId = groupId)
    }

    override fun toJson(writer: JsonWriter, value: LinkIcon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LinkIcon)"
    }
}
