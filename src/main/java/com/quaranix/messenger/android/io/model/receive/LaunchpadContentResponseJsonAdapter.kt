/*
 * Reads and writes LaunchpadContentResponse, whose single required field content is a JSON array
 * of LaunchpadLink objects. fromJson skips unknown names, reads content through a list adapter and
 * throws if content is null or absent; an empty array is accepted and gives an empty list. toJson
 * writes the one content field.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class LaunchpadContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LaunchpadContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
    )

    /**
     * The element type is built with Types.newParameterizedType so Moshi can pick an adapter for
     * each LaunchpadLink; the "content" argument names the field in error messages.
     */
    private val mutableListOfLaunchpadLinkAdapter: JsonAdapter<MutableList<LaunchpadLink>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            LaunchpadLink::class.java,
        ),
        emptySet(),
        "content",
    )

    override fun fromJson(reader: JsonReader): LaunchpadContentResponse {
        reader.beginObject()

        var content: MutableList<LaunchpadLink>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    content = mutableListOfLaunchpadLinkAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonDataExceptions.unexpectedNull("content", "content", reader)
                    }
                }

            }
        }
        reader.endObject()

        // content can only be null here if the name never appeared, because an explicit null
        // already threw inside the loop.
        if (content == null) {
            throw JsonDataExceptions.missingProperty("content", "content", reader)
        }

        return LaunchpadContentResponse(
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value: LaunchpadContentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        mutableListOfLaunchpadLinkAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LaunchpadContentResponse)"
}
