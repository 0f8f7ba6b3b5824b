/*
 * Converts between JSON objects and Community values with Moshi. The constructor asks Moshi once
 * for one adapter per property type, and both directions reuse those adapters. fromJson reads keys
 * in any order through the options table and records in a bitmask which defaulted properties
 * appeared. It then builds Community in one of two ways. If every defaulted property appeared, it
 * calls the primary constructor. Otherwise it calls a constructor found by reflection that takes
 * the mask and is cached between calls. toJson writes every property back in a fixed order under
 * the same key names, so output can be read again by fromJson.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.Types as CommunityMapper

internal class CommunityJsonAdapter(moshi: Moshi) : JsonAdapter<Community>() {
    @Volatile
    private var constructorRef: Constructor<Community>? = null

    /**
     * Position in this list is the index that selectName returns, and fromJson's when branches
     * depend on it. Keep the keys and branches in the same order if either changes. The JSON key
     * "_permissions" fills the permissions property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "slug",
        "typeName",
        "created",
        "displayNameInitials",
        "displayName",
        "color",
        "modified",
        "publishDate",
        "name",
        "description",
        "usedLanguage",
        "defaultLanguage",
        "published",
        "categories",
        "imageUrls",
        "visibility",
        "membershipStatus",
        "communityIsPublic",
        "appNavigation",
        "topApps",
        "subscribed",
        "memberCount",
        "_permissions",
        "localType"
    )

    /**
     * Reused for every required string property, such as typeName, name and visibility, not only
     * id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * javaObjectType asks for boxed Long, so the adapter can return null for JSON null; the same
     * holds for nullableBooleanAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "published")

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(
        CommunityMapper.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> = moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")

    private val membershipStatusAdapter: JsonAdapter<MembershipStatus> = moshi.adapter(MembershipStatus::class.java, emptySet(), "membershipStatus")

    /**
     * javaPrimitiveType gives an adapter for the non-null boolean properties communityIsPublic and
     * subscribed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "communityIsPublic")

    private val nullableListOfAppNavigationAdapter: JsonAdapter<List<AppNavigation>?> = moshi.adapter(
        CommunityMapper.newParameterizedType(List::class.java, AppNavigation::class.java), emptySet(), "appNavigation")

    private val nullableListOfAppResponseAdapter: JsonAdapter<List<AppResponse>?> = moshi.adapter(
        CommunityMapper.newParameterizedType(List::class.java, AppResponse::class.java), emptySet(), "topApps")

    /**
     * Primitive int adapter for memberCount, which is not nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "memberCount")

    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> = moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissions")

    private val communityLocalTypeAdapter: JsonAdapter<CommunityLocalType> = moshi.adapter(CommunityLocalType::class.java, emptySet(), "localType")

    override fun fromJson(reader: JsonReader): Community {
        // These three start at false, false and 0 rather than null because they go to primitive
        // parameters. Reflective newInstance cannot pass null to a primitive parameter. When a key
        // is absent its mask bit stays set, so the placeholder is not used as the value.
        var communityIsPublic: Boolean? = false
        var memberCount: Int? = 0
        var subscribed: Boolean? = false
        // Each bit from 1 to 24 stays set while the matching property is absent and falls back to its default.
        var mask0 = -1

        // Every local starts null so that an absent key can be told apart; id has no mask bit and
        // is checked only after the loop.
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
        var membershipStatus: MembershipStatus? = null
        var appNavigation: List<AppNavigation>? = null
        var topApps: List<AppResponse>? = null
        var permissions: PermissionsResponse? = null
        var localType: CommunityLocalType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped. If a key repeats,
            // the later value overwrites the earlier one, and clearing its bit again changes
            // nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit JSON null for a required property throws at once. An absent id throws
                // missingProperty only after the whole object is read.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    // Branch k clears bit k. Here 0xfffffffd clears bit 1, so a present slug, even
                    // an explicit null, replaces its default with the value read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Required string: null is rejected, but being absent is allowed because the
                    // bit stays set and the default applies.
                    typeName = stringAdapter.fromJson(reader)
                    if (typeName == null) {
                        throw JsonDataExceptions.unexpectedNull("typeName", "typeName", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    created = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    displayNameInitials = stringAdapter.fromJson(reader)
                    if (displayNameInitials == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "displayNameInitials", "displayNameInitials", reader
                        )
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw JsonDataExceptions.unexpectedNull("displayName", "displayName", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw JsonDataExceptions.unexpectedNull("color", "color", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    modified = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    publishDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataExceptions.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // Nullable properties keep a JSON null and still clear their bit, so
                    // {"description": null} yields null rather than the default.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    usedLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    published = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    imageUrls = nullableImageUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    visibility = stringAdapter.fromJson(reader)
                    if (visibility == null) {
                        throw JsonDataExceptions.unexpectedNull("visibility", "visibility", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // The membershipStatus adapter's type is non-null, yet a null result is still
                    // checked and rejected here.
                    membershipStatus = membershipStatusAdapter.fromJson(reader)
                    if (membershipStatus == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "membershipStatus", "membershipStatus", reader
                        )
                    }
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    communityIsPublic = booleanAdapter.fromJson(reader)
                    if (communityIsPublic == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "communityIsPublic", "communityIsPublic", reader
                        )
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    appNavigation = nullableListOfAppNavigationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    topApps = nullableListOfAppResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    subscribed = booleanAdapter.fromJson(reader)
                    if (subscribed == null) {
                        throw JsonDataExceptions.unexpectedNull("subscribed", "subscribed", reader)
                    }
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // A JSON null memberCount is rejected; leaving the key out leaves bit 22 set,
                    // so the Community default is used rather than the 0 placeholder.
                    memberCount = intAdapter.fromJson(reader)
                    if (memberCount == null) {
                        throw JsonDataExceptions.unexpectedNull("memberCount", "memberCount", reader)
                    }
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    localType = communityLocalTypeAdapter.fromJson(reader)
                    if (localType == null) {
                        throw JsonDataExceptions.unexpectedNull(
                            "localType",
                            "localType",
                            reader
                        )
                    }
                    // Bit 24, for localType, is the highest bit any branch clears; bits 25 to 31
                    // and bit 0 stay set.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
            }
        }
        // When the object closes, mask0 shows which defaulted properties were present.
        reader.endObject()
        // 0xfe000001 means bits 1 to 24 were all cleared. Bit 0, which no branch touches, and bits
        // 25 to 31 remain set. For example, JSON lacking only "slug" leaves mask0 at 0xfe000003,
        // so the else branch runs. In the direct branch, the non-null casts hold because each
        // cleared bit of a required property passed its null check.
        if (mask0 == 0xfe000001.toInt()) {
            // Every defaulted property was present, so the primary constructor can be called directly.
            return Community(
                id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                slug = slug,
                typeName = typeName as String,
                created = created,
                displayNameInitials = displayNameInitials as String,
                displayName = displayName as String,
                color = color as String,
                modified = modified,
                publishDate = publishDate,
                name = name as String,
                description = description,
                usedLanguage = usedLanguage,
                defaultLanguage = defaultLanguage,
                published = published,
                categories = categories,
                imageUrls = imageUrls,
                visibility = visibility as String,
                membershipStatus = membershipStatus as MembershipStatus,
                communityIsPublic = communityIsPublic!!,
                appNavigation = appNavigation,
                topApps = topApps,
                subscribed = subscribed!!,
                memberCount = memberCount!!,
                permissions = permissions,
                localType = localType as CommunityLocalType
            )
        } else {
            // Some properties were absent: the synthetic defaults constructor fills them in according to the mask.
            val localConstructor: Constructor<Community> = this.constructorRef
                ?: Community::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    ImageUrls::class.java,
                    String::class.java,
                    MembershipStatus::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    PermissionsResponse::class.java,
                    CommunityLocalType::class.java,
                    Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the property order of the cached getDeclaredConstructor lookup,
            // then mask0, then null for the marker parameter. Set bits tell the constructor which
            // arguments to replace with defaults. The id check runs before the call, so a missing
            // id still throws.
            return localConstructor.newInstance(
                id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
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
                membershipStatus,
                communityIsPublic,
                appNavigation,
                topApps,
                subscribed,
                memberCount,
                permissions,
                localType,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 25 keys in options order. Whether null-valued keys appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Community?) {
        // Only non-null values are accepted; a caller with nullable Community values must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("slug")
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
        stringAdapter.toJson(writer, value.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("usedLanguage")
        nullableStringAdapter.toJson(writer, value.usedLanguage)

        writer.name("defaultLanguage")
        nullableStringAdapter.toJson(writer, value.defaultLanguage)

        writer.name("published")
        nullableBooleanAdapter.toJson(writer, value.published)

        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, value.categories)

        writer.name("imageUrls")
        nullableImageUrlsAdapter.toJson(writer, value.imageUrls)

        writer.name("visibility")
        stringAdapter.toJson(writer, value.visibility)

        writer.name("membershipStatus")
        membershipStatusAdapter.toJson(writer, value.membershipStatus)

        writer.name("communityIsPublic")
        booleanAdapter.toJson(writer, value.communityIsPublic)

        writer.name("appNavigation")
        nullableListOfAppNavigationAdapter.toJson(writer, value.appNavigation)

        writer.name("topApps")
        nullableListOfAppResponseAdapter.toJson(writer, value.topApps)

        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)

        writer.name("memberCount")
        intAdapter.toJson(writer, value.memberCount)

        // The property is written under the key "_permissions", which matches the options entry,
        // so a round trip keeps the value.
        writer.name("_permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value.permissions)

        writer.name("localType")
        communityLocalTypeAdapter.toJson(writer, value.localType)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the Community type for debugging output.
     */
    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(Community)") }
    }
}
