/*
 * Reads and writes WikiArticleWidget as a JSON object with nine named keys, using Moshi
 * sub-adapters for strings, nullable strings, nullable longs and ArticleTarget. fromJson stores
 * each key in a local variable and uses mask0 to record which of title, senderName, created,
 * modified and updated were seen. It then calls either the primary constructor or a reflected
 * Kotlin default-argument constructor, so absent keys fall back to the class defaults. toJson
 * writes every key in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class WikiArticleWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<WikiArticleWidget>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the when
   * branches in fromJson; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleId", "widgetId",
      "title", "senderName", "created", "modified", "updated", "articleTarget",
      "senderTarget")

  /**
   * Shared by articleId and widgetId; the last argument only labels the property in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "created")

  private val nullableArticleTargetAdapter: JsonAdapter<ArticleTarget?> =
      moshi.adapter(ArticleTarget::class.java, emptySet(), "articleTarget")

  @Volatile
  private var constructorRef: Constructor<WikiArticleWidget>? = null

  override fun fromJson(reader: JsonReader): WikiArticleWidget {
    reader.beginObject()
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    var articleId: String? = null
    var widgetId: String? = null
    var title: String? = null
    var senderName: String? = null
    var created: Long? = null
    var modified: Long? = null
    var updated: Long? = null
    var articleTarget: ArticleTarget? = null
    var senderTarget: ArticleTarget? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required id throws unexpectedNull here, while a key that never appears
        // is reported later by missingProperty.
        0 -> articleId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "articleId", "articleId", reader)
        1 -> widgetId = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
            "widgetId", "widgetId", reader)
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          senderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          created = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          modified = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          updated = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        // The two target properties clear no bit, so leaving them out keeps them null and does not
        // change which constructor runs.
        7 -> articleTarget = nullableArticleTargetAdapter.fromJson(reader)
        8 -> senderTarget = nullableArticleTargetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -125 is -1 with bits 2 to 6 cleared (4+8+16+32+64 = 124), meaning all five tracked keys were
    // read; if only title is missing, bit 2 stays set, mask0 is -121 and the else branch runs.
    if (mask0 == -125) {
      return WikiArticleWidget(
          articleId = articleId ?: throw JsonDataExceptions.missingProperty("articleId", "articleId",
              reader),
          widgetId = widgetId ?: throw JsonDataExceptions.missingProperty("widgetId", "widgetId",
              reader),
          title = title,
          senderName = senderName,
          created = created,
          modified = modified,
          updated = updated,
          articleTarget = articleTarget,
          senderTarget = senderTarget
      )
    } else {
      // Some optional properties are absent, so the constructor with default values is used.
      val localConstructor: Constructor<WikiArticleWidget> = this.constructorRef
          ?: WikiArticleWidget::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
              ArticleTarget::class.java, ArticleTarget::class.java, Int::class.javaPrimitiveType,
              JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the argument values, then mask0, whose still-set bits tell
      // Kotlin which parameters take their defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          articleId ?: throw JsonDataExceptions.missingProperty("articleId", "articleId", reader),
          widgetId ?: throw JsonDataExceptions.missingProperty("widgetId", "widgetId", reader),
          title,
          senderName,
          created,
          modified,
          updated,
          articleTarget,
          senderTarget,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WikiArticleWidget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null value appears in the output
    // depends on the JsonWriter's serializeNulls setting.
    writer.beginObject()
    writer.name("articleId")
    stringAdapter.toJson(writer, value_.articleId)
    writer.name("widgetId")
    stringAdapter.toJson(writer, value_.widgetId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("senderName")
    nullableStringAdapter.toJson(writer, value_.senderName)
    writer.name("created")
    nullableLongAdapter.toJson(writer, value_.created)
    writer.name("modified")
    nullableLongAdapter.toJson(writer, value_.modified)
    writer.name("updated")
    nullableLongAdapter.toJson(writer, value_.updated)
    writer.name("articleTarget")
    nullableArticleTargetAdapter.toJson(writer, value_.articleTarget)
    writer.name("senderTarget")
    nullableArticleTargetAdapter.toJson(writer, value_.senderTarget)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      this@buildString.append("GeneratedJsonAdapter(").append("WikiArticleWidget")
      this@buildString.append(')')
    }
}
