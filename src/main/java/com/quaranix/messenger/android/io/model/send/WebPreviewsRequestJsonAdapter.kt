/*
 * Converts WebPreviewsRequest to and from JSON, handing list elements to the Moshi adapters for
 * the two preview response types. When reading, it records in a bit mask which of the two keys
 * appeared. That mask chooses between the plain constructor and Kotlin's default-argument
 * constructor, so an omitted list becomes empty while an explicit null stays null. When writing,
 * it passes both fields to the writer in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WebPreviewsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WebPreviewsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoPreviews", "linkPreviews"
    )

    /**
     * Each adapter is built once for its parameterized List type and reused for both reading and
     * writing.
     */
    private val nullableListOfVideoPreviewResponseAdapter: JsonAdapter<List<VideoPreviewResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VideoPreviewResponse::class.java),
            emptySet(),
            "videoPreviews"
        )

    private val nullableListOfLinkPreviewResponseAdapter: JsonAdapter<List<LinkPreviewResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinkPreviewResponse::class.java),
            emptySet(),
            "linkPreviews"
        )

    override fun fromJson(reader: JsonReader): WebPreviewsRequest {
        var videoPreviews: List<VideoPreviewResponse>? = null
        var linkPreviews: List<LinkPreviewResponse>? = null

        // Bit 0 tracks videoPreviews and bit 1 tracks linkPreviews. A bit still set after the loop
        // marks a list that takes its default.
        var mask = 0xffffffff.toInt() // Mask to verify if optional props set
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    videoPreviews = nullableListOfVideoPreviewResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    linkPreviews = nullableListOfLinkPreviewResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // if all properties were set, call the primary constructor directly
        if (mask == 0xfffffffc.toInt()) {
            // This path runs when both keys were seen, giving a mask of 0xfffffffc.
            return WebPreviewsRequest(
                videoPreviews = videoPreviews,
                linkPreviews = linkPreviews
            )
        } else {
            // else find and call synthetic default constructor
            val localConstructor = constructorRef ?: WebPreviewsRequest::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }

            // With only linkPreviews present the mask is 0xfffffffd. Bit 0 is still set, so
            // videoPreviews becomes an empty list. The final null fills the marker argument.
            return localConstructor.newInstance(
                videoPreviews,
                linkPreviews,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WebPreviewsRequest?) {
        // Null input throws; wrap the adapter with nullSafe for nullable values.
        var value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("videoPreviews")
        nullableListOfVideoPreviewResponseAdapter.toJson(writer, value.videoPreviews)
        writer.name("linkPreviews")
        nullableListOfLinkPreviewResponseAdapter.toJson(writer, value.linkPreviews)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for the name and one parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
                .append("WebPreviewsRequest")
                .append(')')
        }
    }

    /**
     * Volatile so threads see a stored constructor; racing first calls may each look it up and
     * store an equal one.
     */
    @Volatile
    private var constructorRef: Constructor<WebPreviewsRequest>? = null
}
