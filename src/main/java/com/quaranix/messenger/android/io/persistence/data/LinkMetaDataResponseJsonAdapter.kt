/*
 * Maps LinkMetaDataResponse to and from a JSON object whose "title", "description" and "image"
 * entries are all optional. Reading keeps each known value as read, so an explicit null and an
 * absent key both leave the field null. Unknown names are skipped. One nullable string adapter
 * serves both text fields, and "image" is handed to Moshi's adapter for LinkMetaImageDateResponse.
 * Writing emits all three names; whether null values appear in the output depends on the writer's
 * null-serialization setting.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkMetaDataResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LinkMetaDataResponse>() {
	private val options: JsonReader.Options =
		JsonReader.Options.of("title", "description", "image")
	/**
	 * Registered under "title" but reused for "description", since both are plain nullable
	 * strings.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "title")
	private val nullableLinkMetaImageDateResponseAdapter: JsonAdapter<LinkMetaImageDateResponse?> =
		moshi.adapter(
			LinkMetaImageDateResponse::class.java,
			setOf<Annotation>(),
			"image",
		)

	override fun fromJson(reader: JsonReader): LinkMetaDataResponse {
		var title: String? = null
		var description: String? = null
		var image: LinkMetaImageDateResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> title = nullableStringAdapter.fromJson(reader)
				1 -> description = nullableStringAdapter.fromJson(reader)
				2 -> image = nullableLinkMetaImageDateResponseAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return LinkMetaDataResponse(
			title = title,
			description = description,
			image = image,
		)
	}

	override fun toJson(writer: JsonWriter, value: LinkMetaDataResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		nullableStringAdapter.toJson(writer, value.title)
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.name("image")
		nullableLinkMetaImageDateResponseAdapter.toJson(writer, value.image)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("LinkMetaDataResponse")
		append(')')
	}
}
