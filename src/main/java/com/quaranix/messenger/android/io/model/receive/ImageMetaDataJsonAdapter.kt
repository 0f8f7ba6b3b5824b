/*
 * Converts ImageMetaData to and from a JSON object with three optional integer properties: width,
 * height and orientation. Each property read clears its bit in mask0. If every bit was cleared,
 * the plain constructor is called. Otherwise a constructor that takes the mask, cached in
 * constructorRef, lets the missing properties take their defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageMetaDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ImageMetaData>() {
	@Volatile
	private var constructorRef: Constructor<ImageMetaData>? = null

	private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "orientation")

	/**
	 * One adapter serves all three properties, because they share the type Int?.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

	override fun fromJson(reader: JsonReader): ImageMetaData {
		var width: Int? = null
		var height: Int? = null
		var orientation: Int? = null
		// A bit that is still set marks a property missing from the JSON.
		var mask0 = -1
		reader.run {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> {
						width = nullableIntAdapter.fromJson(this)
						// A name that appears twice keeps its last value, and its bit is already
						// cleared.
						mask0 = mask0 and 1.inv()
					}
					1 -> {
						height = nullableIntAdapter.fromJson(this)
						mask0 = mask0 and 2.inv()
					}
					2 -> {
						orientation = nullableIntAdapter.fromJson(this)
						mask0 = mask0 and 4.inv()
					}
					-1 -> {
						// Unknown name, skip it.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			// -8 means bits 1, 2 and 4 were cleared. If orientation is absent, the mask is -1 & ~1
			// & ~2 = -4, so the reflective path is taken.
			if (mask0 == -8) {
				return ImageMetaData(
						width = width,
						height = height,
						orientation = orientation)
			}
			// Missing properties get their default values through the synthetic constructor.
			val localConstructor: Constructor<ImageMetaData> = constructorRef
					?: ImageMetaData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
							Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
							JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
							.also { constructorRef = it }
			// Every bit still set in mask0 tells the constructor to use that property's default
			// instead of the null passed here.
			return localConstructor.newInstance(width, height, orientation, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ImageMetaData?) {
		writer.run {
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			beginObject()
			name("width")
			nullableIntAdapter.toJson(this, value.width)
			name("height")
			nullableIntAdapter.toJson(this, value.height)
			name("orientation")
			nullableIntAdapter.toJson(this, value.orientation)
			endObject()
		}
	}

	override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("ImageMetaData").append(')')
	}
}
