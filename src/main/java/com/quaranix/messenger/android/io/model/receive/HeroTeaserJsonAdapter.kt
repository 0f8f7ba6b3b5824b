/*
 * Reads and writes HeroTeaser JSON with Moshi and keeps the default value of teasers. fromJson
 * records in a bit mask whether teasers was present. When it was, the public constructor is
 * called; otherwise a constructor found by reflection receives the mask, so the class's own
 * default, an empty list, is applied. The reflected constructor is cached in constructorRef after
 * its first lookup.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class HeroTeaserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeroTeaser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "topTeaser", "teasers", "title", "lastModified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableHeroTeaserSlideAdapter: JsonAdapter<HeroTeaserSlide?> =
      moshi.adapter(HeroTeaserSlide::class.java, emptySet(), "topTeaser")

  /**
   * Types.newParameterizedType builds List<HeroTeaserSlide>, so Moshi can pick an adapter that
   * knows the element type.
   */
  private val listOfHeroTeaserSlideAdapter: JsonAdapter<List<HeroTeaserSlide>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeroTeaserSlide::class.java), emptySet(),
      "teasers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Volatile, so a constructor cached by one thread is visible to other threads. Two threads may
   * both look it up before either stores it, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HeroTeaser>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HeroTeaser").append(')') }

  override fun fromJson(reader: JsonReader): HeroTeaser {
    var id: String? = null
    var topTeaser: HeroTeaserSlide? = null
    var teasers: List<HeroTeaserSlide>? = null
    var title: String? = null
    var lastModified: String? = null
    // Each set bit marks a constructor parameter that still needs its default; -1 starts with
    // every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        1 -> topTeaser = nullableHeroTeaserSlideAdapter.fromJson(reader)
        2 -> {
          teasers = listOfHeroTeaserSlideAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("teasers",
              "teasers", reader)
          // Clears bit 2, the third parameter (teasers), because a value was read; for example, -1
          // becomes 0xFFFFFFFB.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> lastModified = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when teasers was read, because that is the only bit ever cleared. For example, a
    // payload with no teasers leaves mask0 at -1 and takes the reflective branch.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      return HeroTeaser(
          id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          topTeaser = topTeaser,
          teasers = teasers as List<HeroTeaserSlide>,
          title = title,
          lastModified = lastModified
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HeroTeaser> = this.constructorRef ?:
          HeroTeaser::class.java.getDeclaredConstructor(String::class.java,
          HeroTeaserSlide::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          topTeaser,
          teasers,
          title,
          lastModified,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HeroTeaser?) {
    val mxParam = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, mxParam.id)
    writer.name("topTeaser")
    nullableHeroTeaserSlideAdapter.toJson(writer, mxParam.topTeaser)
    writer.name("teasers")
    listOfHeroTeaserSlideAdapter.toJson(writer, mxParam.teasers)
    writer.name("title")
    nullableStringAdapter.toJson(writer, mxParam.title)
    writer.name("lastModified")
    nullableStringAdapter.toJson(writer, mxParam.lastModified)
    writer.endObject()
  }
}
