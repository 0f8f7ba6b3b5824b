/*
 * Converts PageItemResponse to and from a JSON object with 24 known keys, passing each value to a
 * Moshi adapter that the constructor obtains once and keeps in a field. fromJson matches keys
 * through the options table, stores each value in a local and clears that property's bit in a
 * mask. When all 24 bits are cleared it calls the constructor directly; otherwise it calls the
 * default-argument constructor through reflection, cached in constructorRef, so properties that
 * were left out keep their defaults. toJson writes every property in one fixed order under the
 * same keys. A key's position in options, its when branch number and its mask bit must stay in
 * step.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PageItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PageItemResponse>() {
    /**
     * A key's index in this list is what selectName returns, and it picks the when branch below.
     * The key "name" fills the name property and "_permissions" fills permissions, so adding or
     * reordering keys means renumbering the branches and the mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "typeName", "created", "displayNameInitials",
        "displayName", "color", "modified", "publishDate", "name", "description", "usedLanguage", "defaultLanguage",
        "published", "categories", "imageUrls", "visibility", "autoSubscribeType", "adminIds", "appNavigation", "topApps",
        "userSubscriptionsCount", "public", "_permissions")

    /**
     * Shared by the non-null string properties id, typeName, displayNameInitials, color and
     * visibility. A null from it, as for a JSON null, is turned by each caller into an
     * unexpectedNull exception.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the nullable string properties, whose JSON null is stored as it comes.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Uses the boxed Long type so a JSON null can come back as null; it serves created, modified,
     * publishDate and userSubscriptionsCount.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "created")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "published")

    private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
            emptySet(), "categories")

    private val imageUrlsAdapter: JsonAdapter<ImageUrls> =
        moshi.adapter(ImageUrls::class.java, emptySet(), "imageUrls")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "adminIds")

    private val listOfAppNavigationAdapter: JsonAdapter<List<AppNavigation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppNavigation::class.java),
            emptySet(), "appNavigation")

    private val listOfAppResponseAdapter: JsonAdapter<List<AppResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppResponse::class.java),
            emptySet(), "topApps")

    /**
     * Non-null Boolean for "public", unlike nullableBooleanAdapter, which serves "published".
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "public")

    private val nullablePermissionsResponseAdapter: JsonAdapter<PermissionsResponse?> =
        moshi.adapter(PermissionsResponse::class.java, emptySet(), "permissions")

    @Volatile
    private var constructorRef: Constructor<PageItemResponse>? = null

    /**
     * A nullable property sent as JSON null clears its bit, so null replaces its default. An
     * absent key leaves the bit set, so the default applies. Only mask0, not the local's value,
     * tells these two cases apart.
     */
    override fun fromJson(reader: JsonReader): PageItemResponse {
        var id: String? = null
        var slug: String? = null
        var typeName: String? = null
        var created: Long? = null
        var displayNameInitials: String? = null
        var displayName: String? = null
        var color: String? = null
        var modified: Long? = null
        var publishDate: Long? = null
        var pageName: String? = null
        var description: String? = null
        var usedLanguage: String? = null
        var defaultLanguage: String? = null
        var published: Boolean? = null
        var categories: List<Category>? = null
        var imageUrls: ImageUrls? = null
        var visibility: String? = null
        var autoSubscribeType: String? = null
        var adminIds: List<String>? = null
        var appNavigation: List<AppNavigation>? = null
        var topApps: List<AppResponse>? = null
        var userSubscriptionsCount: Long? = null
        // Primitive so it fits the boolean constructor parameter. When "public" is absent this
        // false is not used, because bit 0x400000 stays set.
        var public_: Boolean = false
        var permissions: PermissionsResponse? = null
        // Each cleared bit marks a property read from the JSON; the others take the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already cleared, so clearing
            // it again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws here, before any object
                    // is built.
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    typeName = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("typeName", "typeName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    created = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    displayNameInitials = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("displayNameInitials",
                            "displayNameInitials", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    color = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("color", "color", reader)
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
                    pageName = nullableStringAdapter.fromJson(reader)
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
                    categories = listOfCategoryAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("categories", "categories", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    imageUrls = imageUrlsAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("imageUrls", "imageUrls", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    visibility = stringAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("visibility", "visibility", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    autoSubscribeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // adminIds is the only list that accepts null; categories, appNavigation and
                    // topApps throw on a JSON null.
                    adminIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    appNavigation = listOfAppNavigationAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("appNavigation", "appNavigation", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    topApps = listOfAppResponseAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("topApps", "topApps", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    userSubscriptionsCount = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    // The error names the Kotlin property public_ and the JSON key public
                    // separately, since they differ here.
                    public_ = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataExceptions.unexpectedNull("public_", "public", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    // Read from the "_permissions" key, option 23.
                    permissions = nullablePermissionsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                -1 -> {
                    // For keys not in options, skipName consumes the name and skipValue discards
                    // the whole value, including nested objects or arrays, so unknown fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 0x1 through 0x800000 leaves 0xff000000, so equality
        // means every key was present and every non-null local was assigned, which lets the casts
        // succeed. If only "slug" is absent, mask0 is 0xff000002, and the reflective path below
        // gives slug its default.
        if (mask0 == 0xff000000.toInt()) {
            return PageItemResponse(
                id = id as String,
                slug = slug,
                typeName = typeName as String,
                created = created,
                displayNameInitials = displayNameInitials as String,
                displayName = displayName,
                color = color as String,
                modified = modified,
                publishDate = publishDate,
                name = pageName,
                description = description,
                usedLanguage = usedLanguage,
                defaultLanguage = defaultLanguage,
                published = published,
                categories = categories as List<Category>,
                imageUrls = imageUrls as ImageUrls,
                visibility = visibility as String,
                autoSubscribeType = autoSubscribeType,
                adminIds = adminIds,
                appNavigation = appNavigation as List<AppNavigation>,
                topApps = topApps as List<AppResponse>,
                userSubscriptionsCount = userSubscriptionsCount,
                public = public_,
                    permissions = permissions)
        } else {
            // The parameter types follow the 24 properties in order, then an int mask and the
            // marker type used by Kotlin's default-argument constructor. Long and Boolean are
            // boxed for the nullable properties and primitive for public.
            val localConstructor: Constructor<PageItemResponse> = this.constructorRef
                ?: PageItemResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    List::class.java, ImageUrls::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, List::class.java, Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, PermissionsResponse::class.java, Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace: for each set bit the
            // property takes its declared default where one exists, instead of the value passed.
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(id, slug, typeName, created, displayNameInitials, displayName,
                color, modified, publishDate, pageName, description, usedLanguage, defaultLanguage, published,
                categories, imageUrls, visibility, autoSubscribeType, adminIds, appNavigation, topApps,
                userSubscriptionsCount, public_, permissions, mask0, null)
        }
    }

    /**
     * Throws on a null value rather than writing JSON null. Keys are written in the same order and
     * spelling as options, and nullable properties reach their adapters as null; whether such a
     * key then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PageItemResponse?) {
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
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("imageUrls")
        imageUrlsAdapter.toJson(writer, value_.imageUrls)
        writer.name("visibility")
        stringAdapter.toJson(writer, value_.visibility)
        writer.name("autoSubscribeType")
        nullableStringAdapter.toJson(writer, value_.autoSubscribeType)
        writer.name("adminIds")
        nullableListOfStringAdapter.toJson(writer, value_.adminIds)
        writer.name("appNavigation")
        listOfAppNavigationAdapter.toJson(writer, value_.appNavigation)
        writer.name("topApps")
        listOfAppResponseAdapter.toJson(writer, value_.topApps)
        writer.name("userSubscriptionsCount")
        nullableLongAdapter.toJson(writer, value_.userSubscriptionsCount)
        writer.name("public")
        booleanAdapter.toJson(writer, value_.public)
        // Written under "_permissions", not the property name, to match option 23.
        writer.name("_permissions")
        nullablePermissionsResponseAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }

    /**
     * The capacity of 38 is exactly the length of the fixed text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(PageItemResponse)") }
}
