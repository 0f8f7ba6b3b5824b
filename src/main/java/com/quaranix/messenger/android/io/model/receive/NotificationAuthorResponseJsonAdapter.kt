/*
 * Decodes and encodes NotificationAuthorResponse. Its five string fields share one non-null string
 * adapter, and imageUrls uses an ImageUrls adapter from the supplied Moshi. Every member is
 * required: fromJson fails with unexpectedNull when a value is null, and with missingProperty when
 * a name never appeared. Unknown names are skipped, and the constructor is called directly because
 * no field has a default.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class NotificationAuthorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationAuthorResponse>() {
  /**
   * The option order puts "color" before "imageUrls", unlike the constructor, so index 4 is color
   * and index 5 is imageUrls. The when branches and toJson both follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "displayNameInitials", "slug", "color", "imageUrls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imageUrlsAdapter: JsonAdapter<ImageUrls> = moshi.adapter(ImageUrls::class.java,
      emptySet(), "imageUrls")

  public override fun fromJson(reader: JsonReader): NotificationAuthorResponse {
    // Every local starts null to mean "not seen". Nulls from the JSON never reach these locals,
    // because each branch throws first.
    var id: String? = null
    var displayName: String? = null
    var displayNameInitials: String? = null
    var slug: String? = null
    var imageUrls: ImageUrls? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("displayName", "displayName", reader)
        }
        2 -> {
          displayNameInitials = stringAdapter.fromJson(reader) ?:
              throw JsonDataExceptions.unexpectedNull("displayNameInitials", "displayNameInitials",
              reader)
        }
        3 -> {
          slug = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("slug",
              "slug", reader)
        }
        4 -> {
          color = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("color",
              "color", reader)
        }
        5 -> {
          imageUrls = imageUrlsAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("imageUrls", "imageUrls", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in the order written. When several names are missing, the
    // error therefore reports the first of id, displayName, displayNameInitials, slug, imageUrls
    // and color. For example, if both slug and id are missing, id is reported.
    return NotificationAuthorResponse(
        id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        displayName = displayName ?: throw JsonDataExceptions.missingProperty("displayName",
            "displayName", reader),
        displayNameInitials = displayNameInitials ?: throw JsonDataExceptions.missingProperty(
            "displayNameInitials", "displayNameInitials", reader),
        slug = slug ?: throw JsonDataExceptions.missingProperty("slug", "slug", reader),
        imageUrls = imageUrls ?: throw JsonDataExceptions.missingProperty("imageUrls", "imageUrls",
            reader),
        color = color ?: throw JsonDataExceptions.missingProperty("color", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationAuthorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("displayNameInitials")
    stringAdapter.toJson(writer, value_.displayNameInitials)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    // imageUrls is written last, after color, matching the option order rather than the
    // constructor order.
    writer.name("imageUrls")
    imageUrlsAdapter.toJson(writer, value_.imageUrls)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(",
      "NotificationAuthorResponse", ")") }
}
