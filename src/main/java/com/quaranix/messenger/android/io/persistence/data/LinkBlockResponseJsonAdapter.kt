/*
 * Reads and writes LinkBlockResponse as a JSON object holding a required string "type" and a
 * required "data" object. The "data" object is delegated to Moshi's adapter for
 * LinkBlockDataResponse. fromJson collects both values in a single pass over the object's names,
 * skipping unrecognized ones. It builds the result only if both were seen non-null. toJson throws
 * on a null value and writes "type" before "data".
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class LinkBlockResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LinkBlockResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "type")
	private val linkBlockDataResponseAdapter: JsonAdapter<LinkBlockDataResponse> =
		moshi.adapter(LinkBlockDataResponse::class.java, setOf<Annotation>(), "data")

	override fun fromJson(reader: JsonReader): LinkBlockResponse {
		var type: String? = null
		var data: LinkBlockDataResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = stringAdapter.fromJson(reader)
					type = value ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
				}
				1 -> {
					val value = linkBlockDataResponseAdapter.fromJson(reader)
					// The error names the property "data_" while the JSON name is "data". A null
					// here fails immediately, whereas a missing key fails at construction below.
					data = value ?: throw JsonDataExceptions.unexpectedNull("data_", "data", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return LinkBlockResponse(
			type = type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
			data = data ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value: LinkBlockResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value.type)
		writer.name("data")
		linkBlockDataResponseAdapter.toJson(writer, value.data)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("LinkBlockResponse")
		append(')')
	}
}
