/*
 * Converts NewsOriginalAuthor to and from a JSON object with optional "id", "slug" and
 * "displayName" strings. A single nullable string adapter, registered under "id", reads and writes
 * all three fields. fromJson takes each known key as found and skips the rest. It never fails for
 * a missing or null field, so {} yields an author with every field null. toJson throws on a null
 * author and writes the three names in fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsOriginalAuthorJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<NewsOriginalAuthor>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "displayName")
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, setOf<Annotation>(), "id")

	override fun fromJson(reader: JsonReader): NewsOriginalAuthor {
		var id: String? = null
		var slug: String? = null
		var displayName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If a key repeats, the last occurrence wins, since each branch just reassigns.
				0 -> id = nullableStringAdapter.fromJson(reader)
				1 -> slug = nullableStringAdapter.fromJson(reader)
				2 -> displayName = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return NewsOriginalAuthor(
			id = id,
			slug = slug,
			displayName = displayName,
		)
	}

	override fun toJson(writer: JsonWriter, value: NewsOriginalAuthor?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		nullableStringAdapter.toJson(writer, value.id)
		writer.name("slug")
		nullableStringAdapter.toJson(writer, value.slug)
		writer.name("displayName")
		nullableStringAdapter.toJson(writer, value.displayName)
		writer.endObject()
	}

	override fun toString(): String = buildString {
		append("GeneratedJsonAdapter(")
		append("NewsOriginalAuthor")
		append(')')
	}
}
