/*
 * Converts CommunityItemResponse objects to and from JSON objects through Moshi. Each field
 * adapter is requested once from the Moshi instance when the adapter is constructed. fromJson
 * matches each key against options by index, keeps the value in a local, and clears that key's bit
 * in mask0. After the object ends, the mask decides between calling the constructor directly and
 * calling the defaults constructor, which lets absent keys take their Kotlin default values.
 * toJson writes every property back under its JSON name in one fixed order, and the only mutable
 * state is the cached reflective constructor.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CommunityItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunityItemResponse>() {
  /**
   * The position of each name is the index selectName returns, so the case numbers in fromJson and
   * the bit positions in mask0 both follow this list; inserting or reordering a name means
   * renumbering both. The JSON keys _permissions and public are read into the properties
   * permissions and public.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "typeName",
      "created", "displayNameInitials", "displayName", "color", "modified", "publishDate", "name",
      "description", "usedLanguage", "defaultLanguage", "published", "categories", "imageUrls",
      "visibility", "appNavigation", "topApps", "userSubscriptionsCount", "public", "memberCount",
      "membershipStatus", "_permissions")

  /**
   * One String adapter serves every String property that must not be null; the last argument only
   * names the property in Moshi's messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "slug")

  /**
   * Asking for the boxed Long type gives an adapter that accepts JSON null, which is why the
   * nullable properties use javaObjectType.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "created")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "published")

  private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "categories")

  private val imageUrlsAdapter: JsonAdapter<ImageUrls> = moshi.adapter(ImageUrls::class.java,
      emptySet(), "imageUrls")

  private val nullableListOfAppNavigationAdapter: JsonAdapter<List<AppNavigation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppNavigation::class.java),
      emptySet(), "appNavigation")

  private val nullableListOfAppResponseAdapter: JsonAdapter<List<AppResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppResponse::class.java),
      emptySet(), "topApps")

  /**
   * The primitive boolean type gives an adapter that does not accept JSON null, unlike
   * nullableBooleanAdapter, which is built on the boxed type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "public")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "memberCount")

  private val membershipStatusAdapter: JsonAdapter<MembershipStatus> =
      moshi.adapter(MembershipStatus::class.java, emptySet(), "membershipStatus")

  private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> =
      moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissions")

  /**
   * Reflective lookup of the defaults constructor happens at most once per thread that finds this
   * null; Volatile makes a stored constructor visible to other threads, and two threads racing
   * only store equal constructors.
   */
  @Volatile
  private var constructorRef: Constructor<CommunityItemResponse>? = null

  /**
   * Capacity 43 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 21 for
   * CommunityItemResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CommunityItemResponse").append(')') }

  /**
   * A key that appears more than once overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): CommunityItemResponse {
    var id: String? = null
    var slug: String? = null
    var typeName: String? = null
    var created: Long? = null
    var displayNameInitials: String? = null
    var displayName: String? = null
    var color: String? = null
    var modified: Long? = null
    var publishDate: Long? = null
    var name: String? = null
    var description: String? = null
    var usedLanguage: String? = null
    var defaultLanguage: String? = null
    var published: Boolean? = null
    var categories: List<Category>? = null
    var imageUrls: ImageUrls? = null
    var visibility: String? = null
    var appNavigation: List<AppNavigation>? = null
    var topApps: List<AppResponse>? = null
    var userSubscriptionsCount: Long? = null
    // These two start as false and 0 rather than null because the defaults constructor takes
    // primitive boolean and int, and reflection cannot pass null to those parameters; if the key
    // is absent, the mask bit makes the constructor ignore the placeholder.
    var public_: Boolean? = false
    var memberCount: Int? = 0
    var membershipStatus: MembershipStatus? = null
    var permissions: PermissionsResponse? = null
    // Starting at -1 sets every bit, so each bit still set after the loop means that property's
    // key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key in options, or -1 for a key not in the list; the
      // value of an unknown key is skipped so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Properties that may not be null throw as soon as the JSON holds null, naming both the
          // property and the JSON path.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          // -2 is the inverse of 1 and clears bit 0; each later case clears the bit at its own
          // index, for example -129, the inverse of 128, clears bit 7 for modified.
          mask0 = mask0 and (-2)
        }
        1 -> {
          // An explicit JSON null still clears the bit, so the property keeps null instead of
          // taking its default value; only an absent key brings in the default.
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-3)
        }
        2 -> {
          typeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("typeName", "typeName",
              reader)
          mask0 = mask0 and (-5)
        }
        3 -> {
          created = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (-9)
        }
        4 -> {
          displayNameInitials = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("displayNameInitials", "displayNameInitials", reader)
          mask0 = mask0 and (-17)
        }
        5 -> {
          displayName = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("displayName", "displayName", reader)
          mask0 = mask0 and (-33)
        }
        6 -> {
          color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color", reader)
          mask0 = mask0 and (-65)
        }
        7 -> {
          modified = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (-129)
        }
        8 -> {
          publishDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (-257)
        }
        9 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-513)
        }
        10 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-1025)
        }
        11 -> {
          usedLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-2049)
        }
        12 -> {
          defaultLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (-4097)
        }
        13 -> {
          published = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (-8193)
        }
        14 -> {
          categories = listOfCategoryAdapter.fromJson(reader) ?:
              throw unexpectedNull("categories", "categories", reader)
          mask0 = mask0 and (-16385)
        }
        15 -> {
          imageUrls = imageUrlsAdapter.fromJson(reader) ?:
              throw unexpectedNull("imageUrls", "imageUrls", reader)
          mask0 = mask0 and (-32769)
        }
        16 -> {
          visibility = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("visibility", "visibility", reader)
          mask0 = mask0 and (-65537)
        }
        17 -> {
          appNavigation = nullableListOfAppNavigationAdapter.fromJson(reader)
          mask0 = mask0 and (-131073)
        }
        18 -> {
          topApps = nullableListOfAppResponseAdapter.fromJson(reader)
          mask0 = mask0 and (-262145)
        }
        19 -> {
          userSubscriptionsCount = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (-524289)
        }
        20 -> {
          // The error names the property public_ and the JSON key public.
          public_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("public_", "public",
              reader)
          mask0 = mask0 and (-1048577)
        }
        21 -> {
          memberCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("memberCount",
              "memberCount", reader)
          mask0 = mask0 and (-2097153)
        }
        22 -> {
          membershipStatus = membershipStatusAdapter.fromJson(reader) ?:
              throw unexpectedNull("membershipStatus", "membershipStatus", reader)
          mask0 = mask0 and (-4194305)
        }
        23 -> {
          permissions = nullablePermissionsResponseAdapter.fromJson(reader)
          mask0 = mask0 and (-8388609)
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffff.inv(), or -16777216, only when all 24 low bits were cleared,
    // meaning every key appeared. The !! operators then hold, because each required case either
    // stored a non-null value or threw.
    return if (mask0 == 0xffffff.inv()) {
      CommunityItemResponse(
          id = id!!,
          slug = slug,
          typeName = typeName!!,
          created = created,
          displayNameInitials = displayNameInitials!!,
          displayName = displayName!!,
          color = color!!,
          modified = modified,
          publishDate = publishDate,
          name = name,
          description = description,
          usedLanguage = usedLanguage,
          defaultLanguage = defaultLanguage,
          published = published,
          categories = categories!!,
          imageUrls = imageUrls!!,
          visibility = visibility!!,
          appNavigation = appNavigation,
          topApps = topApps,
          userSubscriptionsCount = userSubscriptionsCount,
          `public` = public_!!,
          memberCount = memberCount!!,
          membershipStatus = membershipStatus!!,
          permissions = permissions
      )
    } else {
      // The parameter list is the 24 properties in order, then CommunityLocalType, the int mask
      // and DefaultConstructorMarker; it must match the constructor Kotlin emits for defaults, or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<CommunityItemResponse> = this.constructorRef ?:
          CommunityItemResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType,
          List::class.java, ImageUrls::class.java, String::class.java, List::class.java,
          List::class.java, Long::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, MembershipStatus::class.java,
          PermissionsResponse::class.java, CommunityLocalType::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The first null fills the CommunityLocalType parameter, whose bit 24 is never cleared, so
      // that property always takes its default value. For example, JSON that lacks only slug
      // leaves mask0 at -16777216 or 2, which is -16777214, so slug takes its default while the
      // other properties use the values read.
      localConstructor.newInstance(
          id,
          slug,
          typeName,
          created,
          displayNameInitials,
          displayName,
          color,
          modified,
          publishDate,
          name,
          description,
          usedLanguage,
          defaultLanguage,
          published,
          categories,
          imageUrls,
          visibility,
          appNavigation,
          topApps,
          userSubscriptionsCount,
          public_,
          memberCount,
          membershipStatus,
          permissions,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * Properties are written in the same order as options, and the keys _permissions and public
   * mirror the names read in fromJson.
   */
  override fun toJson(writer: JsonWriter, value: CommunityItemResponse?) {
    if (value == null) {
      // Null values are rejected here; callers that need to write null must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("slug")
    // A null value is written as JSON null; whether the key then appears in the output depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("typeName")
    stringAdapter.toJson(writer, value.typeName)
    writer.name("created")
    nullableLongAdapter.toJson(writer, value.created)
    writer.name("displayNameInitials")
    stringAdapter.toJson(writer, value.displayNameInitials)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("modified")
    nullableLongAdapter.toJson(writer, value.modified)
    writer.name("publishDate")
    nullableLongAdapter.toJson(writer, value.publishDate)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("usedLanguage")
    nullableStringAdapter.toJson(writer, value.usedLanguage)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, value.defaultLanguage)
    writer.name("published")
    nullableBooleanAdapter.toJson(writer, value.published)
    writer.name("categories")
    listOfCategoryAdapter.toJson(writer, value.categories)
    writer.name("imageUrls")
    imageUrlsAdapter.toJson(writer, value.imageUrls)
    writer.name("visibility")
    stringAdapter.toJson(writer, value.visibility)
    writer.name("appNavigation")
    nullableListOfAppNavigationAdapter.toJson(writer, value.appNavigation)
    writer.name("topApps")
    nullableListOfAppResponseAdapter.toJson(writer, value.topApps)
    writer.name("userSubscriptionsCount")
    nullableLongAdapter.toJson(writer, value.userSubscriptionsCount)
    writer.name("public")
    booleanAdapter.toJson(writer, value.`public`)
    writer.name("memberCount")
    intAdapter.toJson(writer, value.memberCount)
    writer.name("membershipStatus")
    membershipStatusAdapter.toJson(writer, value.membershipStatus)
    writer.name("_permissions")
    nullablePermissionsResponseAdapter.toJson(writer, value.permissions)
    writer.endObject()
  }
}
