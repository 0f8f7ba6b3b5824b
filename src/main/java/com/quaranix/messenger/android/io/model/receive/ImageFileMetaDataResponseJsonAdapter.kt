/*
 * Converts ImageFileMetaDataResponse to and from a JSON object with four optional properties:
 * orientation and description are strings, and width and height are floats. fromJson clears one
 * bit of mask0 for each property it reads. If all four were read, it calls the plain constructor.
 * Otherwise it passes the values and the mask to a constructor that it finds by reflection once
 * and caches in constructorRef. toJson always writes the four names in the same fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageFileMetaDataResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ImageFileMetaDataResponse>() {
	/**
	 * This is filled on the first read that lacks a property and is reused after that. It is
	 * volatile so that other threads see the cached value.
	 */
	@Volatile
	private var constructorRef: Constructor<ImageFileMetaDataResponse>? = null

	/**
	 * The position of a name in this list is the index that selectName returns, so the when
	 * branches below must keep the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("orientation", "width", "height",
			"description")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orientation")

	private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "width")

	override fun fromJson(reader: JsonReader): ImageFileMetaDataResponse {
		var orientation: String? = null
		var width: Float? = null
		var height: Float? = null
		var description: String? = null
		// A bit that is still set marks a property missing from the JSON.
		var mask0 = -1
		reader.run {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> {
						orientation = nullableStringAdapter.fromJson(this)
						// An explicit JSON null still clears the bit, so it gives null. If
						// orientation is absent, bit 1 stays set and the property gets its
						// default.
						mask0 = mask0 and 1.inv()
					}
					1 -> {
						width = nullableFloatAdapter.fromJson(this)
						mask0 = mask0 and 2.inv()
					}
					2 -> {
						height = nullableFloatAdapter.fromJson(this)
						mask0 = mask0 and 4.inv()
					}
					3 -> {
						description = nullableStringAdapter.fromJson(this)
						mask0 = mask0 and 8.inv()
					}
					-1 -> {
						// Unknown name, skip it.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			// A result of -16 means bits 1, 2, 4 and 8 are all cleared. If only width is missing,
			// the mask ends as -14 and this branch is skipped.
			if (mask0 == -16) {
				return ImageFileMetaDataResponse(
						orientation = orientation,
						width = width,
						height = height,
						description = description)
			}
			// Missing properties get their default values through the synthetic constructor.
			val localConstructor: Constructor<ImageFileMetaDataResponse> = constructorRef
					?: ImageFileMetaDataResponse::class.java.getDeclaredConstructor(String::class.java,
							Float::class.javaObjectType, Float::class.javaObjectType, String::class.java,
							Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
							.also { constructorRef = it }
			// The trailing null fills the marker parameter. The constructor applies the declared
			// default for each property whose bit is still set.
			return localConstructor.newInstance(orientation, width, height, description, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ImageFileMetaDataResponse?) {
		writer.run {
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			beginObject()
			name("orientation")
			nullableStringAdapter.toJson(this, value.orientation)
			name("width")
			nullableFloatAdapter.toJson(this, value.width)
			name("height")
			nullableFloatAdapter.toJson(this, value.height)
			name("description")
			nullableStringAdapter.toJson(this, value.description)
			endObject()
		}
	}

	/**
	 * The capacity 47 is exactly the length of the label: 21 + 25 + 1 characters.
	 */
	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("ImageFileMetaDataResponse").append(')')
	}
}
