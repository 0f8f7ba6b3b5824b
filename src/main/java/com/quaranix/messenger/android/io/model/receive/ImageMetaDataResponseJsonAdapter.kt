/*
 * Converts ImageMetaDataResponse, whose only property is an optional nested image, to and from
 * JSON. The nested object is read and written by whatever adapter Moshi gives for
 * ImageFileMetaDataResponse. A missing image leaves bit 1 of mask0 set, and then a reflectively
 * found, cached constructor applies the declared default.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageMetaDataResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ImageMetaDataResponse>() {
	@Volatile
	private var constructorRef: Constructor<ImageMetaDataResponse>? = null

	private val options: JsonReader.Options = JsonReader.Options.of("image")

	/**
	 * Moshi resolves this adapter once, when the object is built, and reuses it for every read and
	 * write.
	 */
	private val nullableImageFileMetaDataResponseAdapter: JsonAdapter<ImageFileMetaDataResponse?> = moshi.adapter(ImageFileMetaDataResponse::class.java, emptySet(), "image")

	override fun fromJson(reader: JsonReader): ImageMetaDataResponse {
		var image: ImageFileMetaDataResponse? = null
		// A bit that is still set marks a property missing from the JSON.
		var mask0 = -1
		reader.run {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> {
						image = nullableImageFileMetaDataResponseAdapter.fromJson(this)
						mask0 = mask0 and 1.inv()
					}
					-1 -> {
						// Unknown name, skip it.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			// -2 is -1 with only bit 1 cleared, which means "image" was present, even if its value
			// was JSON null.
			if (mask0 == -2) {
				return ImageMetaDataResponse(
						image = image)
			}
			// Missing properties get their default values through the synthetic constructor.
			val localConstructor: Constructor<ImageMetaDataResponse> = constructorRef
					?: ImageMetaDataResponse::class.java.getDeclaredConstructor(ImageFileMetaDataResponse::class.java,
							Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER)
							.also { constructorRef = it }
			// The mask here can only be -1, so the image takes its default.
			return localConstructor.newInstance(image, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ImageMetaDataResponse?) {
		writer.run {
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			beginObject()
			name("image")
			nullableImageFileMetaDataResponseAdapter.toJson(this, value.image)
			endObject()
		}
	}

	/**
	 * The capacity 43 matches the label length: 21 + 21 + 1.
	 */
	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("ImageMetaDataResponse").append(')')
	}
}
