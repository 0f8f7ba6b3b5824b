/*
 * Converts ListBlockResponse to and from a JSON object with a required "type" string and a
 * required "data" object. The "data" object is parsed by Moshi's adapter for
 * ListBlockDataResponse. Parsing scans the object once, dispatching by name index and skipping
 * unknown keys. A null value fails immediately, and a missing key fails when the result is built.
 * Serialization throws on a null input and writes "type" before "data".
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ListBlockResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ListBlockResponse>() {
	/**
	 * Positions here match the when branches below. Reordering this list without them would feed
	 * values to the wrong adapter.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "type")
	private val listBlockDataResponseAdapter: JsonAdapter<ListBlockDataResponse> =
		moshi.adapter(ListBlockDataResponse::class.java, setOf<Annotation>(), "data")

	override fun fromJson(reader: JsonReader): ListBlockResponse {
		var type: String? = null
		var data: ListBlockDataResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = stringAdapter.fromJson(reader)
					type = value ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
				}
				1 -> {
					val value = listBlockDataResponseAdapter.fromJson(reader)
					data = value ?: throw JsonDataExceptions.unexpectedNull("data_", "data", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"type":"list"} with no "data" key passes the loop but fails here on data.
		return ListBlockResponse(
			type = type ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
			data = data ?: throw JsonDataExceptions.missingProperty("data_", "data", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value: ListBlockResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value.type)
		writer.name("data")
		listBlockDataResponseAdapter.toJson(writer, value.data)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("ListBlockResponse")
		append(')')
	}
}
