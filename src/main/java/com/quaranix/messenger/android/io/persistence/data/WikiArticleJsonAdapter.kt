/*
 * Converts WikiArticle to and from JSON with Moshi, using one delegate adapter per property type.
 * fromJson reads each known key into a local chosen by its index in options, skips unknown keys,
 * and clears one bit of mask0 for each defaultable property it sees. If every defaultable property
 * was present, it calls the WikiArticle constructor directly. Otherwise it reflectively calls
 * Kotlin's defaults-taking constructor, passing mask0 so the bits still set get their declared
 * defaults. That constructor is looked up once and cached in constructorRef, and toJson writes all
 * 25 properties in a fixed order through the same delegates.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class WikiArticleJsonAdapter(moshi: Moshi) : JsonAdapter<WikiArticle>() {
  /**
   * selectName returns a key's position in this list, so position n must match branch n of
   * fromJson and bit n of mask0; for example "title" sits at position 4, is read in branch 4 and
   * clears bit 4. A key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "appId", "senderId",
      "author", "title", "created", "modified", "displayName", "typeName", "itemType",
      "parentPublic", "sortOrder", "wikiArticles", "parentId", "shareCount", "revisionNumber",
      "translations", "defaultLanguage", "subscriptionToken", "commentCount", "likeCount",
      "permissions", "subscribedForNotifications", "teaserImageWideUrl", "showTeaserWithText")

  /**
   * Each delegate serves every property of its type: stringAdapter covers id and appId, and
   * nullableStringAdapter covers all nullable String properties. fromJson still checks this
   * non-null delegate's result and throws unexpectedNull on a null.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "senderId")

  private val nullableSenderItemResponseAdapter: JsonAdapter<SenderItemResponse?> =
      moshi.adapter(SenderItemResponse::class.java, emptySet(), "author")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

  /**
   * Serves parentPublic and subscribedForNotifications, as intAdapter serves shareCount,
   * revisionNumber and commentCount; a null from either delegate is rejected in fromJson rather
   * than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "parentPublic")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "sortOrder")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "shareCount")

  /**
   * Built from a parameterized List type so each element is read with the
   * WikiArticleTranslationResponse adapter.
   */
  private val nullableListOfWikiArticleTranslationResponseAdapter:
      JsonAdapter<List<WikiArticleTranslationResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          WikiArticleTranslationResponse::class.java), emptySet(), "translations")

  private val nullableLikeCountResponseAdapter: JsonAdapter<LikeCountResponse?> =
      moshi.adapter(LikeCountResponse::class.java, emptySet(), "likeCount")

  private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> =
      moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showTeaserWithText")

  @Volatile
  private var constructorRef: Constructor<WikiArticle>? = null

  /**
   * Only labels the adapter in debugging output; it plays no part in conversion.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(WikiArticle)")
  }

  /**
   * Throws if id or appId is absent, or if id, appId, parentPublic, shareCount, revisionNumber,
   * commentCount or subscribedForNotifications is given as JSON null; any other property missing
   * from the JSON gets WikiArticle's constructor default.
   */
  override fun fromJson(reader: JsonReader): WikiArticle {
    var localId: String? = null
    var localAppId: String? = null
    var localSenderId: String? = null
    var localAuthor: SenderItemResponse? = null
    var localTitle: String? = null
    var localCreated: Long? = null
    var localModified: Long? = null
    var localDisplayName: String? = null
    var localTypeName: String? = null
    var localItemType: String? = null
    // Non-null placeholders for primitive parameters: on the reflective path they are passed even
    // when the key was absent, and the set mask bit makes the constructor use its own default
    // instead.
    var localParentPublic: Boolean? = false
    var localSortOrder: Int? = null
    var localWikiArticles: Int? = null
    var localParentId: String? = null
    var localShareCount: Int? = 0
    var localRevisionNumber: Int? = 0
    var localTranslations: List<WikiArticleTranslationResponse>? = null
    var localDefaultLanguage: String? = null
    var localSubscriptionToken: String? = null
    var localCommentCount: Int? = 0
    var localLikeCount: LikeCountResponse? = null
    var localPermissions: PermissionsResponse? = null
    var localSubscribedForNotifications: Boolean? = false
    var localTeaserImageWideUrl: String? = null
    var localShowTeaserWithText: Boolean? = null
    // Each bit still set marks a property left at its default value
    var mask0 = -1
    // Fails with a JsonDataException if the next token is not the start of an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // id
          localId = stringAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
        }

        1 -> {
          // appId
          localAppId = stringAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("appId", "appId", reader)
        }

        2 -> {
          // senderId
          localSenderId = nullableStringAdapter.fromJson(reader)
          // Clears bit 2, senderId's position, whatever the value was: the key's presence, not its
          // value, decides that no default applies, so an explicit null stays null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          // author
          localAuthor = nullableSenderItemResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          // title
          localTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          // created
          localCreated = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          // modified
          localModified = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          // displayName
          localDisplayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          // typeName
          localTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          // itemType
          localItemType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          // parentPublic
          localParentPublic = booleanAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("parentPublic", "parentPublic", reader)
          // parentPublic can never be null, yet it still has a bit, so an object without this key
          // falls back to the constructor's default.
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          // sortOrder
          localSortOrder = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          // wikiArticles
          localWikiArticles = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          // parentId
          localParentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          // shareCount
          localShareCount = intAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("shareCount", "shareCount", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          // revisionNumber
          localRevisionNumber = intAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("revisionNumber", "revisionNumber", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          // translations
          localTranslations = nullableListOfWikiArticleTranslationResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          // defaultLanguage
          localDefaultLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          // subscriptionToken
          localSubscriptionToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          // commentCount
          localCommentCount = intAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("commentCount", "commentCount", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          // likeCount
          localLikeCount = nullableLikeCountResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          // permissions
          localPermissions = nullablePermissionsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        22 -> {
          // subscribedForNotifications
          localSubscribedForNotifications = booleanAdapter.fromJson(reader)
              ?: throw JsonDataExceptions.unexpectedNull("subscribedForNotifications",
                  "subscribedForNotifications", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }

        23 -> {
          // teaserImageWideUrl
          localTeaserImageWideUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }

        24 -> {
          // showTeaserWithText
          localShowTeaserWithText = nullableBooleanAdapter.fromJson(reader)
          // Bit 24 is the last one used; bits 0 and 1 (id, appId) and bits 25 to 31 are never
          // cleared.
          mask0 = mask0 and 0xfeffffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key together with its whole value, including any nested object or
          // array, so the loop lands on the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is positioned after this object.
    reader.endObject()
    // 0xfe000003 is what remains when bits 2 through 24 are all cleared, meaning every defaultable
    // key appeared. Example: JSON lacking only "title" keeps bit 4 set, ends at 0xfe000013 and
    // takes the reflective branch.
    if (mask0 == 0xfe000003.toInt()) {
      // The !! operators cannot fail here: those locals start non-null, and every branch that
      // assigns them throws on null.
      @Suppress("UNCHECKED_CAST")
      return WikiArticle(
        id = localId ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
        appId = localAppId ?: throw JsonDataExceptions.missingProperty("appId", "appId", reader),
        senderId = localSenderId,
        author = localAuthor,
        title = localTitle,
        created = localCreated,
        modified = localModified,
        displayName = localDisplayName,
        typeName = localTypeName,
        itemType = localItemType,
        parentPublic = localParentPublic!!,
        sortOrder = localSortOrder,
        wikiArticles = localWikiArticles,
        parentId = localParentId,
        shareCount = localShareCount!!,
        revisionNumber = localRevisionNumber!!,
        translations = localTranslations,
        defaultLanguage = localDefaultLanguage,
        subscriptionToken = localSubscriptionToken,
        commentCount = localCommentCount!!,
        likeCount = localLikeCount,
        permissions = localPermissions,
        subscribedForNotifications = localSubscribedForNotifications!!,
        teaserImageWideUrl = localTeaserImageWideUrl,
        showTeaserWithText = localShowTeaserWithText
      )
    } else {
      // The type list is WikiArticle's 25 parameter types in declaration order, then the Int mask
      // and the marker type. If it does not match exactly, getDeclaredConstructor throws
      // NoSuchMethodException, so any parameter change must also be made here, in options, in the
      // branches, in the mask bits and in toJson.
      val localConstructorRef = this@WikiArticleJsonAdapter.constructorRef
          ?: (WikiArticle::class.java.getDeclaredConstructor(
          String::class.java,  // 1 id: kotlin.String
          String::class.java,  // 2 appId: kotlin.String
          String::class.java,  // 3 senderId: kotlin.String?
          SenderItemResponse::class.java,  // 4 author: com.quaranix.messenger.android.io.model.receive.SenderItemResponse?
          String::class.java,  // 5 title: kotlin.String?
          Long::class.javaObjectType,  // 6 created: kotlin.Long?
          Long::class.javaObjectType,  // 7 modified: kotlin.Long?
          String::class.java,  // 8 displayName: kotlin.String?
          String::class.java,  // 9 typeName: kotlin.String?
          String::class.java,  // 10 itemType: kotlin.String?
          Boolean::class.javaPrimitiveType,  // 11 parentPublic: kotlin.Boolean
          Integer::class.javaObjectType,  // 12 sortOrder: kotlin.Int?
          Integer::class.javaObjectType,  // 13 wikiArticles: kotlin.Int?
          String::class.java,  // 14 parentId: kotlin.String?
          Int::class.javaPrimitiveType,  // 15 shareCount: kotlin.Int
          Int::class.javaPrimitiveType,  // 16 revisionNumber: kotlin.Int
          List::class.java,  // 17 translations: kotlin.collections.List<com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse>?
          String::class.java,  // 18 defaultLanguage: kotlin.String?
          String::class.java,  // 19 subscriptionToken: kotlin.String?
          Int::class.javaPrimitiveType,  // 20 commentCount: kotlin.Int
          LikeCountResponse::class.java,  // 21 likeCount: com.quaranix.messenger.android.io.model.receive.LikeCountResponse?
          PermissionsResponse::class.java,  // 22 permissions: com.quaranix.messenger.android.io.model.receive.PermissionsResponse?
          Boolean::class.javaPrimitiveType,  // 23 subscribedForNotifications: kotlin.Boolean
          String::class.java,  // 24 teaserImageWideUrl: kotlin.String?
          Boolean::class.javaObjectType,  // 25 showTeaserWithText: kotlin.Boolean?
          Int::class.javaPrimitiveType,  // 26 mask0: kotlin.Int
          JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER  // 27  : kotlin.jvm.internal.DefaultConstructorMarker?
      ).also {
        // Stored only after a successful lookup, so a failed lookup is tried again on the next
        // call.
        this@WikiArticleJsonAdapter.constructorRef = it
      })
      // Arguments follow the type list's order: mask0 tells the constructor which parameters to
      // replace with defaults, and the trailing null fills the marker slot. id and appId are still
      // checked, because they have no mask bit to fall back on.
      return localConstructorRef.newInstance(
          localId ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
          localAppId ?: throw JsonDataExceptions.missingProperty("appId", "appId", reader),
          localSenderId,
          localAuthor,
          localTitle,
          localCreated,
          localModified,
          localDisplayName,
          localTypeName,
          localItemType,
          localParentPublic,
          localSortOrder,
          localWikiArticles,
          localParentId,
          localShareCount,
          localRevisionNumber,
          localTranslations,
          localDefaultLanguage,
          localSubscriptionToken,
          localCommentCount,
          localLikeCount,
          localPermissions,
          localSubscribedForNotifications,
          localTeaserImageWideUrl,
          localShowTeaserWithText,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, with null-valued ones passed through the nullable delegates; whether a
   * JSON null is emitted or the name is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: WikiArticle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("senderId")
    nullableStringAdapter.toJson(writer, value_.senderId)
    writer.name("author")
    nullableSenderItemResponseAdapter.toJson(writer, value_.author)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("created")
    nullableLongAdapter.toJson(writer, value_.created)
    writer.name("modified")
    nullableLongAdapter.toJson(writer, value_.modified)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value_.typeName)
    writer.name("itemType")
    nullableStringAdapter.toJson(writer, value_.itemType)
    writer.name("parentPublic")
    booleanAdapter.toJson(writer, value_.parentPublic)
    writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value_.sortOrder)
    writer.name("wikiArticles")
    nullableIntAdapter.toJson(writer, value_.wikiArticles)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value_.parentId)
    writer.name("shareCount")
    intAdapter.toJson(writer, value_.shareCount)
    writer.name("revisionNumber")
    intAdapter.toJson(writer, value_.revisionNumber)
    writer.name("translations")
    nullableListOfWikiArticleTranslationResponseAdapter.toJson(writer, value_.translations)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, value_.defaultLanguage)
    writer.name("subscriptionToken")
    nullableStringAdapter.toJson(writer, value_.subscriptionToken)
    writer.name("commentCount")
    intAdapter.toJson(writer, value_.commentCount)
    writer.name("likeCount")
    nullableLikeCountResponseAdapter.toJson(writer, value_.likeCount)
    writer.name("permissions")
    nullablePermissionsResponseAdapter.toJson(writer, value_.permissions)
    writer.name("subscribedForNotifications")
    booleanAdapter.toJson(writer, value_.subscribedForNotifications)
    writer.name("teaserImageWideUrl")
    nullableStringAdapter.toJson(writer, value_.teaserImageWideUrl)
    writer.name("showTeaserWithText")
    nullableBooleanAdapter.toJson(writer, value_.showTeaserWithText)
    writer.endObject()
  }
}
