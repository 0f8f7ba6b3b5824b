/*
 * Converts ImageUrls to and from a JSON object with the string properties cover and avatar. It
 * does not track a mask, so an absent name and an explicit null both leave the property null, and
 * the constructor is always called directly. Unknown names are skipped.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageUrlsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ImageUrls>() {
	private val options: JsonReader.Options = JsonReader.Options.of("cover", "avatar")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cover")

	override fun fromJson(reader: JsonReader): ImageUrls {
		var cover: String? = null
		var avatar: String? = null
		reader.run {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					// If a name repeats, the later value overwrites the earlier one.
					0 -> cover = nullableStringAdapter.fromJson(this)
					1 -> avatar = nullableStringAdapter.fromJson(this)
					-1 -> {
						// Unknown name, skip it.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			return ImageUrls(
					cover = cover,
					avatar = avatar)
		}
	}

	override fun toJson(writer: JsonWriter, value: ImageUrls?) {
		writer.run {
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			beginObject()
			name("cover")
			nullableStringAdapter.toJson(this, value.cover)
			name("avatar")
			nullableStringAdapter.toJson(this, value.avatar)
			endObject()
		}
	}

	/**
	 * The capacity 31 equals the label length: 21 + 9 + 1.
	 */
	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(").append("ImageUrls").append(')')
	}
}
