/*
 * Reads and writes ListBlockDataResponse as a JSON object with a required string "style" and an
 * optional array of strings "items". The list adapter comes from Moshi for the parameterized type
 * List<String>, built with the aliased Types helper. fromJson loops over the object's names and
 * skips unknown ones. It fails on a null or absent "style" but accepts a missing or null "items".
 * toJson writes "style" then "items".
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as CommunityMapper
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ListBlockDataResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ListBlockDataResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("style", "items")
	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "style")
	/**
	 * A parameterized type is needed because List::class alone loses the element type to erasure.
	 */
	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
		moshi.adapter<List<String>?>(
			CommunityMapper.newParameterizedType(List::class.java, String::class.java),
			emptySet<Annotation>(),
			"items",
		)

	override fun fromJson(reader: JsonReader): ListBlockDataResponse {
		var style: String? = null
		var items: List<String>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = stringAdapter.fromJson(reader)
					style = value ?: throw JsonDataExceptions.unexpectedNull("style", "style", reader)
				}
				// There is no null check here, so an explicit null and a missing key both leave
				// items null.
				1 -> items = nullableListOfStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ListBlockDataResponse(
			style = style ?: throw JsonDataExceptions.missingProperty("style", "style", reader),
			items = items,
		)
	}

	override fun toJson(writer: JsonWriter, value: ListBlockDataResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("style")
		stringAdapter.toJson(writer, value.style)
		writer.name("items")
		nullableListOfStringAdapter.toJson(writer, value.items)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("ListBlockDataResponse")
		append(')')
	}
}
