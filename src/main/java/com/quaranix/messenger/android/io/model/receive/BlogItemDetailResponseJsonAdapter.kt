/*
 * Converts between JSON objects and BlogItemDetailResponse with Moshi. At construction it gets one
 * delegate adapter per property type from the Moshi instance. fromJson matches each key against a
 * fixed options table, reads the value with the matching delegate, and records in a bit mask which
 * defaulted constructor parameters were supplied. When all of them were supplied it calls the
 * primary constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, passing the mask so the class's own defaults fill the gaps, and caches that
 * constructor in a volatile field; toJson writes every property under its JSON key in one fixed
 * order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the delegate adapters below are resolved; the adapter does
 * not keep it.
 */
class BlogItemDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlogItemDetailResponse>() {
  /**
   * The order matters because selectName returns a key's index in this list and fromJson's
   * branches 0 to 29 depend on it. Each index also equals that property's constructor parameter
   * position, which is the mask bit its branch clears. Some keys differ from the property names:
   * "parentPublic" fills isPublic and "_permissions" fills permissionsResponse.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentPublic", "published",
      "subscriptionInfo", "_permissions", "appId", "senderId", "created", "modified", "title",
      "typeName", "teaserText", "teaserImage", "teaserImageWide", "publishDate",
      "showTeaserWithText", "author", "originalAuthor", "publishAsAuthor", "defaultLanguage",
      "podcastLanguages", "usedLanguage", "commentsEnabled", "commentsFrozen", "translations",
      "likeCountResponse", "commentCount", "isContentTranslatable", "isTitleTranslatable",
      "isTeaserTranslatable")

  /**
   * One instance serves id, appId, senderId and title. The name argument only labels Moshi's
   * lookup errors, so it names the first of these properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from Kotlin's primitive boolean class. It serves isPublic and the three translatable
   * flags, none of which may be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPublic")

  /**
   * javaObjectType gives the boxed Boolean, so JSON null is accepted. It is shared by isPublished,
   * showTeaserWithText, publishAsAuthor, commentsEnabled and commentsFrozen.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPublished")

  private val nullableSubscriptionInfoResponseAdapter:
      JsonAdapter<SubscriptionInfoResponse?> = moshi.adapter(SubscriptionInfoResponse::class.java,
      emptySet(), "subscriptionInfo")

  private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> =
      moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissionsResponse")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "created")

  /**
   * Shared by typeName, teaserText, defaultLanguage and usedLanguage.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typeName")

  /**
   * Used for both teaserImage and teaserImageWide.
   */
  private val nullableFileResponseAdapter: JsonAdapter<FileResponse?> =
      moshi.adapter(FileResponse::class.java, emptySet(), "teaserImage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "publishDate")

  private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> =
      moshi.adapter(SenderItemResponse::class.java, emptySet(), "author")

  private val nullableNewsOriginalAuthorAdapter: JsonAdapter<NewsOriginalAuthor?> =
      moshi.adapter(NewsOriginalAuthor::class.java, emptySet(), "originalAuthor")

  /**
   * The parameterized type makes Moshi decode each list element as a PodcastLanguagesResponse
   * instead of as a generic map.
   */
  private val nullableListOfPodcastLanguagesResponseAdapter:
      JsonAdapter<List<PodcastLanguagesResponse>?> = moshi.adapter(Types.newParameterizedType(List::
      class.java, PodcastLanguagesResponse::class.java), emptySet(), "podcastLanguages")

  /**
   * Values typed Any come back as Moshi's generic forms: maps, lists, strings, Double numbers,
   * booleans or null.
   */
  private val nullableMapOfStringObjectAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "translations")

  private val nullableLikeCountResponseAdapter: JsonAdapter<LikeCountResponse?> =
      moshi.adapter(LikeCountResponse::class.java, emptySet(), "likeCountResponse")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "commentCount")

  @Volatile
  private var constructorRef: Constructor<BlogItemDetailResponse>? = null

  /**
   * The fixed text names the target type. 44 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BlogItemDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): BlogItemDetailResponse {
    // Starts at -1, so all 32 bits are set. Each key that feeds a defaulted parameter clears its
    // own bit. Bits of parameters without defaults, and the two unused top bits, never change.
    var mask = -1
    var id: String? = null
    var isPublic: Boolean? = null
    var isPublished: Boolean? = null
    var subscriptionInfo: SubscriptionInfoResponse? = null
    var permissionsResponse: PermissionsResponse? = null
    var appId: String? = null
    var senderId: String? = null
    var created: Long? = null
    var modified: Long? = null
    var title: String? = null
    var typeName: String? = null
    var teaserText: String? = null
    var teaserImage: FileResponse? = null
    var teaserImageWide: FileResponse? = null
    var publishDate: Long? = null
    var showTeaserWithText: Boolean? = null
    var author: SenderItemResponse? = null
    var originalAuthor: NewsOriginalAuthor? = null
    var publishAsAuthor: Boolean? = null
    var defaultLanguage: String? = null
    var podcastLanguages: List<PodcastLanguagesResponse>? = null
    var usedLanguage: String? = null
    var commentsEnabled: Boolean? = null
    var commentsFrozen: Boolean? = null
    var translations: Map<String, Any>? = null
    var likeCountResponse: LikeCountResponse? = null
    // commentCount and the three flags start non-null. The direct path casts them with as, and the
    // reflective path passes them into primitive int and boolean parameters, which cannot take
    // null. When a key is absent its bit stays set, and the defaults constructor then uses the
    // class default instead of this 0 or false.
    var commentCount: Int? = 0
    var isContentTranslatable: Boolean? = false
    var isTitleTranslatable: Boolean? = false
    var isTeaserTranslatable: Boolean? = false
    reader.beginObject()
    // A key that appears twice is read twice, and the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys return -1 and are dropped. The name must be skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required key fails at once, and the exception names both
          // the property and its JSON key.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
              "parentPublic", reader)
        }
        2 -> {
          // Clears bit 2 even when the value read is null. An explicit null therefore overrides
          // the class default, while an absent key keeps that default.
          isPublished = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          subscriptionInfo = nullableSubscriptionInfoResponseAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          permissionsResponse = nullablePermissionsResponseAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
        }
        6 -> {
          senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
              "senderId", reader)
        }
        7 -> {
          created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
              reader)
        }
        8 -> {
          modified = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified",
              "modified", reader)
        }
        9 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        10 -> {
          // No mask change here, because bit 10 belongs to the expected mask. An absent key and an
          // explicit null both end up passing null.
          typeName = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          teaserText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          teaserImage = nullableFileResponseAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          teaserImageWide = nullableFileResponseAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          publishDate = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          showTeaserWithText = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          author = nullableSenderItemResponseAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          originalAuthor = nullableNewsOriginalAuthorAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          publishAsAuthor = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          defaultLanguage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfff7ffff.toInt()
        }
        20 -> {
          // Like typeName, bit 20 is never cleared, so a missing list and a null list both pass
          // null.
          podcastLanguages = nullableListOfPodcastLanguagesResponseAdapter.fromJson(reader)
        }
        21 -> {
          usedLanguage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffdfffff.toInt()
        }
        22 -> {
          commentsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffbfffff.toInt()
        }
        23 -> {
          commentsFrozen = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xff7fffff.toInt()
        }
        24 -> {
          translations = nullableMapOfStringObjectAdapter.fromJson(reader)
          mask = mask and 0xfeffffff.toInt()
        }
        25 -> {
          likeCountResponse = nullableLikeCountResponseAdapter.fromJson(reader)
          mask = mask and 0xfdffffff.toInt()
        }
        26 -> {
          // commentCount rejects null but clears bit 26 once a number is read, so the value read
          // replaces the class default.
          commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
              "commentCount", reader)
          mask = mask and 0xfbffffff.toInt()
        }
        27 -> {
          // The three translatable flags follow the same rule as commentCount and clear bits 27,
          // 28 and 29 in turn.
          isContentTranslatable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isContentTranslatable", "isContentTranslatable", reader)
          mask = mask and 0xf7ffffff.toInt()
        }
        28 -> {
          isTitleTranslatable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTitleTranslatable", "isTitleTranslatable", reader)
          mask = mask and 0xefffffff.toInt()
        }
        29 -> {
          isTeaserTranslatable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isTeaserTranslatable", "isTeaserTranslatable", reader)
          mask = mask and 0xdfffffff.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace. Required keys are checked only after this point, so a missing
    // one is reported once the whole object has been read.
    reader.endObject()
    // 0xc01007e3 has bits 0, 1, 5 to 10, 20, 30 and 31 set, which are exactly the bits no branch
    // ever clears. The mask equals it only when every defaulted key was present. For example, a
    // payload missing only "published" leaves bit 2 set and gives 0xc01007e7, which takes the
    // reflective branch.
    if (mask == 0xc01007e3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BlogItemDetailResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isPublic = isPublic ?: throw Util.missingProperty("isPublic", "parentPublic", reader),
        isPublished = isPublished,
        subscriptionInfo = subscriptionInfo,
        permissionsResponse = permissionsResponse,
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        typeName = typeName,
        teaserText = teaserText,
        teaserImage = teaserImage,
        teaserImageWide = teaserImageWide,
        publishDate = publishDate,
        showTeaserWithText = showTeaserWithText,
        author = author,
        originalAuthor = originalAuthor,
        publishAsAuthor = publishAsAuthor,
        defaultLanguage = defaultLanguage,
        podcastLanguages = podcastLanguages,
        usedLanguage = usedLanguage,
        commentsEnabled = commentsEnabled,
        commentsFrozen = commentsFrozen,
        translations = translations,
        likeCountResponse = likeCountResponse,
        commentCount = commentCount as Int,
        isContentTranslatable = isContentTranslatable as Boolean,
        isTitleTranslatable = isTitleTranslatable as Boolean,
        isTeaserTranslatable = isTeaserTranslatable as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies default values
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<BlogItemDetailResponse>? = this.constructorRef
      // Looked up only when the cache is empty. Two threads racing here may each do the lookup,
      // and both store a result.
      if (localConstructor == null) {
        // The types must match the synthetic constructor exactly, or the lookup throws
        // NoSuchMethodException. Non-null Boolean, Long and Int use primitive classes and nullable
        // ones use boxed classes. After the 30 parameters come the Int mask and the
        // DefaultConstructorMarker type.
        localConstructor = BlogItemDetailResponse::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
            SubscriptionInfoResponse::class.java, PermissionsResponse::class.java,
            String::class.java, String::class.java, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            FileResponse::class.java, FileResponse::class.java, Long::class.javaObjectType,
            Boolean::class.javaObjectType, SenderItemResponse::class.java,
            NewsOriginalAuthor::class.java, Boolean::class.javaObjectType, String::class.java,
            List::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Map::class.java, LikeCountResponse::class.java,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Later calls reuse this reference and skip the reflective lookup.
        this.constructorRef = localConstructor
      }
      // Required properties are still checked here, because an absent key leaves them null on this
      // path too. The mask goes in after the 30 values, and null fills the
      // DefaultConstructorMarker slot. Exceptions thrown inside the constructor arrive wrapped by
      // reflection.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
      // id
          isPublic ?: throw Util.missingProperty("isPublic", "parentPublic", reader),
      // isPublic
          isPublished,
      // isPublished
          subscriptionInfo,
      // subscriptionInfo
          permissionsResponse,
      // permissionsResponse
          appId ?: throw Util.missingProperty("appId", "appId", reader),
      // appId
          senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
      // senderId
          created ?: throw Util.missingProperty("created", "created", reader),
      // created
          modified ?: throw Util.missingProperty("modified", "modified", reader),
      // modified
          title ?: throw Util.missingProperty("title", "title", reader),
      // title
          typeName,
      // typeName
          teaserText,
      // teaserText
          teaserImage,
      // teaserImage
          teaserImageWide,
      // teaserImageWide
          publishDate,
      // publishDate
          showTeaserWithText,
      // showTeaserWithText
          author,
      // author
          originalAuthor,
      // originalAuthor
          publishAsAuthor,
      // publishAsAuthor
          defaultLanguage,
      // defaultLanguage
          podcastLanguages,
      // podcastLanguages
          usedLanguage,
      // usedLanguage
          commentsEnabled,
      // commentsEnabled
          commentsFrozen,
      // commentsFrozen
          translations,
      // translations
          likeCountResponse,
      // likeCountResponse
          commentCount,
      // commentCount
          isContentTranslatable,
      // isContentTranslatable
          isTitleTranslatable,
      // isTitleTranslatable
          isTeaserTranslatable,
      // isTeaserTranslatable
          mask,
      // mask
          null
      // DefaultConstructorMarker
          )
    }
  }

  /**
   * Writes every property in options order, under the same JSON keys that fromJson reads. Output
   * from this method can therefore be read back by this adapter.
   */
  override fun toJson(writer: JsonWriter, value: BlogItemDetailResponse?) {
    // The adapter does not accept a null top-level value. Callers that need to write null must use
    // the nullSafe() wrapper, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Properties that are null are passed to their nullable delegates. Whether the key then
    // appears with a null value depends on the writer's serializeNulls setting.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("parentPublic")
    booleanAdapter.toJson(writer, value.isPublic)
    writer.name("published")
    nullableBooleanAdapter.toJson(writer, value.isPublished)
    writer.name("subscriptionInfo")
    nullableSubscriptionInfoResponseAdapter.toJson(writer, value.subscriptionInfo)
    writer.name("_permissions")
    nullablePermissionsResponseAdapter.toJson(writer, value.permissionsResponse)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("senderId")
    stringAdapter.toJson(writer, value.senderId)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("modified")
    longAdapter.toJson(writer, value.modified)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value.typeName)
    writer.name("teaserText")
    nullableStringAdapter.toJson(writer, value.teaserText)
    writer.name("teaserImage")
    nullableFileResponseAdapter.toJson(writer, value.teaserImage)
    writer.name("teaserImageWide")
    nullableFileResponseAdapter.toJson(writer, value.teaserImageWide)
    writer.name("publishDate")
    nullableLongAdapter.toJson(writer, value.publishDate)
    writer.name("showTeaserWithText")
    nullableBooleanAdapter.toJson(writer, value.showTeaserWithText)
    writer.name("author")
    nullableSenderItemResponseAdapter.toJson(writer, value.author)
    writer.name("originalAuthor")
    nullableNewsOriginalAuthorAdapter.toJson(writer, value.originalAuthor)
    writer.name("publishAsAuthor")
    nullableBooleanAdapter.toJson(writer, value.publishAsAuthor)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, value.defaultLanguage)
    writer.name("podcastLanguages")
    nullableListOfPodcastLanguagesResponseAdapter.toJson(writer, value.podcastLanguages)
    writer.name("usedLanguage")
    nullableStringAdapter.toJson(writer, value.usedLanguage)
    writer.name("commentsEnabled")
    nullableBooleanAdapter.toJson(writer, value.commentsEnabled)
    writer.name("commentsFrozen")
    nullableBooleanAdapter.toJson(writer, value.commentsFrozen)
    writer.name("translations")
    nullableMapOfStringObjectAdapter.toJson(writer, value.translations as Map<String, Any>?)
    writer.name("likeCountResponse")
    nullableLikeCountResponseAdapter.toJson(writer, value.likeCountResponse)
    writer.name("commentCount")
    // Non-null values such as commentCount and the three flags are always written, even when they
    // equal the class defaults.
    intAdapter.toJson(writer, value.commentCount)
    writer.name("isContentTranslatable")
    booleanAdapter.toJson(writer, value.isContentTranslatable)
    writer.name("isTitleTranslatable")
    booleanAdapter.toJson(writer, value.isTitleTranslatable)
    writer.name("isTeaserTranslatable")
    booleanAdapter.toJson(writer, value.isTeaserTranslatable)
    // Closes the object opened by beginObject, which keeps the writer's nesting balanced for any
    // enclosing structure.
    writer.endObject()
  }
}
