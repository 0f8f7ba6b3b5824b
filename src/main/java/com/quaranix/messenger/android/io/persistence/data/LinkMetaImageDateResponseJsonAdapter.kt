/*
 * Converts LinkMetaImageDateResponse to and from a JSON object with one optional "url" string.
 * fromJson reads the object once, keeping "url" when present and skipping every other name. So {}
 * and {"url": null} both yield a null url. toJson rejects a null value outright and otherwise
 * always writes the "url" name.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkMetaImageDateResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LinkMetaImageDateResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("url")
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "url")

	override fun fromJson(reader: JsonReader): LinkMetaImageDateResponse {
		var url: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> url = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					// Skipping the value as well as the name leaves the reader positioned at the
					// next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return LinkMetaImageDateResponse(
			url = url,
		)
	}

	override fun toJson(writer: JsonWriter, value: LinkMetaImageDateResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("url")
		nullableStringAdapter.toJson(writer, value.url)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("LinkMetaImageDateResponse")
		append(')')
	}
}
