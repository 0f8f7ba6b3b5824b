/*
 * Converts LinkBlockDataResponse to and from a JSON object with a required string "link" and a
 * required object "meta", using Moshi. Reading walks the object's names once and hands each known
 * name to a delegate adapter taken from the Moshi instance. Unknown names are skipped, and reading
 * fails if either field is null or absent. Writing emits both fields in fixed order. The nested
 * "meta" value goes through whatever adapter Moshi supplies for LinkMetaDataResponse.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class LinkBlockDataResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LinkBlockDataResponse>() {
	/**
	 * The order of names here sets the branch indexes in fromJson: 0 is "link" and 1 is "meta".
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("link", "meta")
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "link")
	private val linkMetaDataResponseAdapter: JsonAdapter<LinkMetaDataResponse> =
		moshi.adapter(LinkMetaDataResponse::class.java, setOf<Annotation>(), "meta")

	override fun fromJson(reader: JsonReader): LinkBlockDataResponse {
		var link: String? = null
		var meta: LinkMetaDataResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = stringAdapter.fromJson(reader)
					// An explicit JSON null is rejected here at once. A missing key is a separate
					// case, caught only after the loop when the result is built.
					link = value ?: throw JsonDataExceptions.unexpectedNull("link", "link", reader)
				}
				1 -> {
					val value = linkMetaDataResponseAdapter.fromJson(reader)
					meta = value ?: throw JsonDataExceptions.unexpectedNull("meta", "meta", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return LinkBlockDataResponse(
			link = link ?: throw JsonDataExceptions.missingProperty("link", "link", reader),
			meta = meta ?: throw JsonDataExceptions.missingProperty("meta", "meta", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value: LinkBlockDataResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("link")
		stringAdapter.toJson(writer, value.link)
		writer.name("meta")
		linkMetaDataResponseAdapter.toJson(writer, value.meta)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("LinkBlockDataResponse")
		append(')')
	}
}
