/*
 * Converts Page objects to and from JSON objects with 27 fixed keys, one for each Page constructor
 * parameter. fromJson walks the object once. It stores each recognised key's value in a local
 * variable and clears that parameter's bit in a mask. It then builds the Page with a plain
 * constructor call when every defaulted parameter appeared. Otherwise it uses Page's reflective
 * defaults constructor and passes the mask, so absent parameters take their declared defaults. The
 * delegate adapters are fetched from Moshi once, at construction, and both directions share them;
 * toJson writes the keys in the same order as the options list.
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
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initialisers to look up delegate adapters, and the
 * class keeps no reference to it afterwards.
 */
class PageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Page>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this exact order. The JSON key userSubscriptionsCount feeds the local
     * variable userSubscriptionCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "typeName",
            "created", "displayNameInitials", "displayName", "color", "modified", "publishDate",
            "name", "description", "usedLanguage", "defaultLanguage", "published", "categories",
            "imageUrls", "visibility", "autoSubscribeType", "userSubscriptionsCount",
            "pageIsPublic", "appNavigation", "topApps", "subscribed", "autoSubscribe", "adminIds", "permissions", "localType")

    /**
     * Shared by the keys whose Page property is non-null: id, typeName, displayNameInitials, color
     * and visibility. In fromJson, a JSON null read through it throws unexpectedNull instead of
     * being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by the nullable string keys, where a JSON null is stored as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slug")
    /**
     * The boxed Long type lets created, modified, publishDate and userSubscriptionsCount hold
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "created")
    /**
     * Only published uses this adapter; the three non-null booleans go through booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "published")
    /**
     * Types.newParameterizedType builds List<Category> as a runtime Type, so Moshi returns an
     * adapter that decodes each element as a Category. The other list adapters below are built the
     * same way.
     */
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Category::class.java), emptySet(), "categories")
    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> =
        moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")
    /**
     * The primitive boolean adapter for pageIsPublic, subscribed and autoSubscribe. A JSON null
     * for any of them is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pageIsPublic")
    private val nullableListOfAppNavigationAdapter: JsonAdapter<List<AppNavigation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AppNavigation::class.java), emptySet(), "appNavigation")
    private val nullableListOfAppResponseAdapter: JsonAdapter<List<AppResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AppResponse::class.java), emptySet(), "topApps")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "adminIds")
    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> =
        moshi.adapter<PermissionsResponse?>(PermissionsResponse::class.java, emptySet(), "permissions")
    /**
     * localType is non-null in Page, so a JSON null for it throws, while an absent key only leaves
     * its mask bit set.
     */
    private val pageLocalTypeAdapter: JsonAdapter<Page.Companion.PageLocalType> =
        moshi.adapter<Page.Companion.PageLocalType>(Page.Companion.PageLocalType::class.java, emptySet(), "localType")


    @Volatile
    private var constructorRef: Constructor<Page>? = null

    /**
     * Reads one JSON object into a Page. Unknown keys are skipped. A repeated key keeps its last
     * value, and its mask bit stays cleared. A JSON null on a non-null property throws. id is the
     * only parameter the mask does not track, so a missing id throws missingProperty on either
     * construction path.
     */
    override fun fromJson(reader: JsonReader): Page {
        var displayName: String? = null
        var publishDate: Long? = null
        var name: String? = null
        var description: String? = null
        var usedLanguage: String? = null
        var defaultLanguage: String? = null
        var categories: List<Category>? = null
        var color: String? = null
        // Holds one bit per constructor parameter: bit n stands for parameter n, counting id as 0.
        // Starting at -1 sets every bit, so a bit that is still set at the end means that
        // parameter's key never appeared.
        var mask0 = -1
        var id: String? = null
        var slug: String? = null
        var typeName: String? = null
        var created: Long? = null
        var displayNameInitials: String? = null
        var modified: Long? = null
        var published: Boolean? = null
        var imageurls: ImageUrls? = null
        var visibility: String? = null

        var autoSubscribeType: String? = null
        var userSubscriptionCount: Long? = null
        // These three primitives start at false only as placeholders. If their key is absent,
        // their mask bit stays set and Page's own defaults replace the false.
        var pageIsPublic: Boolean = false
        var appNavigation: List<AppNavigation>? = null
        var topApps: List<AppResponse>? = null
        var subscribed: Boolean = false
        var autoSubscribe: Boolean = false
        var adminIds: List<String>? = null
        var permissions: PermissionsResponse? = null
        var localType: Page.Companion.PageLocalType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id clears no mask bit, so its presence is checked only when the Page is
                // constructed.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    // 2.inv() clears bit 1, which marks slug (parameter 1) as present even when
                    // its JSON value was null.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName", "typeName", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    created = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    displayNameInitials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayNameInitials", "displayNameInitials", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    modified = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    publishDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    usedLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    published = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    imageurls = nullableImageUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    visibility = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibility", "visibility", reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    autoSubscribeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    userSubscriptionCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    pageIsPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIsPublic", "pageIsPublic", reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    appNavigation = nullableListOfAppNavigationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    topApps = nullableListOfAppResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribed", "subscribed", reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    autoSubscribe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoSubscribe", "autoSubscribe", reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    adminIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    localType = pageLocalTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localType", "localType", reader)
                    // Bit 26 (0x4000000) is the highest bit in use. Each earlier branch clears the
                    // power of two matching its parameter position.
                    mask0 = mask0 and 0x4000000.inv()
                }
            }
        }
        reader.endObject()
        // The target is -1 with bits 1 through 26 cleared: 2^27 - 2 = 134217726, and -1 -
        // 134217726 = -134217727. A match means every defaulted key was read. The !! operators
        // below then hold, because each non-null field either received a non-null value or its
        // read already threw.
        if (mask0 == -134217727) {
            // All parameters with defaults are set, invoke the constructor directly
            return Page(
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                slug = slug,
                typeName = typeName!!,
                created = created,
                displayNameInitials = displayNameInitials!!,
                displayName = displayName,
                color = color!!,
                modified = modified,
                publishDate = publishDate,
                name = name,
                description = description,
                usedLanguage = usedLanguage,
                defaultLanguage = defaultLanguage,
                published = published,
                categories = categories,
                imageUrls = imageurls,
                visibility = visibility!!,
                autoSubscribeType = autoSubscribeType,
                userSubscriptionsCount = userSubscriptionCount,
                pageIsPublic = pageIsPublic,
                appNavigation = appNavigation,
                topApps = topApps,
                subscribed = subscribed,
                autoSubscribe = autoSubscribe,
                adminIds = adminIds,
                permissions = permissions,
                localType = localType!!
            )
        } else {
            // We have to use the Constructor-call, there are absent parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Page> =
                this.constructorRef ?:
                Page::class.java.getDeclaredConstructor(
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
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    List::class.java,
                    PermissionsResponse::class.java,
                    Page.Companion.PageLocalType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: an object carrying only id, typeName, displayNameInitials, color,
            // visibility and localType clears just 0x4, 0x10, 0x40, 0x10000 and 0x4000000, so this
            // branch runs. The defaults constructor ignores the null or false placeholder for each
            // parameter whose bit is still set and uses that parameter's default. The trailing
            // null fills the DefaultConstructorMarker slot. If Page's parameter types change, the
            // getDeclaredConstructor lookup above no longer matches and throws
            // NoSuchMethodException.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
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
                imageurls,
                visibility,
                autoSubscribeType,
                userSubscriptionCount,
                pageIsPublic,
                appNavigation,
                topApps,
                subscribed,
                autoSubscribe,
                adminIds,
                permissions,
                localType,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }

    }

    /**
     * Writes all 27 keys for every Page, in options order. A null Page throws instead of producing
     * JSON null, so callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Page?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("created")
        nullableLongAdapter.toJson(writer, value_.created)
        writer.name("displayNameInitials")
        stringAdapter.toJson(writer, value_.displayNameInitials)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("modified")
        nullableLongAdapter.toJson(writer, value_.modified)
        writer.name("publishDate")
        nullableLongAdapter.toJson(writer, value_.publishDate)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("usedLanguage")
        nullableStringAdapter.toJson(writer, value_.usedLanguage)
        writer.name("defaultLanguage")
        nullableStringAdapter.toJson(writer, value_.defaultLanguage)
        writer.name("published")
        nullableBooleanAdapter.toJson(writer, value_.published)
        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("imageUrls")
        nullableImageUrlsAdapter.toJson(writer, value_.imageUrls)
        writer.name("visibility")
        stringAdapter.toJson(writer, value_.visibility)
        writer.name("autoSubscribeType")
        nullableStringAdapter.toJson(writer, value_.autoSubscribeType)
        writer.name("userSubscriptionsCount")
        nullableLongAdapter.toJson(writer, value_.userSubscriptionsCount)
        writer.name("pageIsPublic")
        booleanAdapter.toJson(writer, value_.pageIsPublic)
        writer.name("appNavigation")
        nullableListOfAppNavigationAdapter.toJson(writer, value_.appNavigation)
        writer.name("topApps")
        nullableListOfAppResponseAdapter.toJson(writer, value_.topApps)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.name("autoSubscribe")
        booleanAdapter.toJson(writer, value_.autoSubscribe)
        writer.name("adminIds")
        nullableListOfStringAdapter.toJson(writer, value_.adminIds)
        writer.name("permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value_.permissions)
        writer.name("localType")
        pageLocalTypeAdapter.toJson(writer, value_.localType)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Page)"
    }

}
