/*
 * Reads and writes a ContactResponse as a JSON object with 21 keys, handling each value with one
 * of several adapters taken from Moshi up front and shared by keys of the same type. fromJson
 * stores every value in a local and clears one bit of mask0 for each key it sees. After the object
 * closes, the mask decides the next step: with every key present it calls the constructor
 * directly, and otherwise it calls, through reflection, a constructor that receives the mask so
 * the keys that never appeared get default handling. toJson writes all 21 keys in a fixed order,
 * mapping property names back to their JSON keys.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

internal class ContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContactResponse>() {
    /**
     * The position in this list is both the index selectName returns and the bit of mask0 that the
     * matching case clears: "id" is 0 and bit 0, and "hasMessagingPermission" is 20 and bit 20.
     * Several keys differ from the property they fill, such as "firstname" for firstName,
     * "updatedId" for _updatedId and "isTemporaryPassword" for temporaryPassword.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
        "displayNameInitials", "firstname", "lastname", "typeName", "email", "active", "status",
        "color", "properties", "imageUrls", "externalWorkspaceMember", "globalPermissions", "slug",
        "tenant", "termsAcceptance", "updatedId", "language", "isTemporaryPassword",
        "hasMessagingPermission")

    /**
     * Shared by id, displayName, displayNameInitials and language. In each of those cases, any
     * null this adapter yields is turned into an unexpectedNull error that names the field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by every nullable string key. A JSON null is stored as null, and the key still counts
     * as present in mask0 because its bit is cleared anyway.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "active")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "properties")

    private val nullableImageUrlsAdapter: JsonAdapter<ContactResponse.ImageUrls?> =
        moshi.adapter(ContactResponse.ImageUrls::class.java, emptySet(), "imageUrls")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "globalPermissions")

    /**
     * Uses the boxed Long, so "updatedId" can hold null both when it is absent and when it is null
     * in the JSON.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "_updatedId")

    /**
     * A primitive boolean adapter, used only for "hasMessagingPermission".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "hasMessagingPermission")

    @Volatile
    private var constructorRef: Constructor<ContactResponse>? = null

    override fun fromJson(reader: JsonReader): ContactResponse {
        var id: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var typeName: String? = null
        var email: String? = null
        var isActive: Boolean? = null
        var status: String? = null
        var color: String? = null
        var properties: Map<String, Any?>? = null
        var imageUrls: ContactResponse.ImageUrls? = null
        var isExternalWorkspaceMember: Boolean? = null
        var globalPermissions: List<String>? = null
        var slug: String? = null
        var tenant: String? = null
        var termsAcceptance: String? = null
        var updateId: Long? = null
        var language: String? = null
        var isTemporaryPassword: Boolean? = null
        // Starts as false rather than null because, on the reflective path, this value is passed
        // to a primitive boolean parameter, and newInstance would throw on null there. When the
        // key is absent, bit 20 stays set and marks this placeholder for the constructor's default
        // handling.
        var hasMessagingPermission: Boolean? = false
        reader.beginObject()
        // -1 has all 32 bits set. Each case below clears only its own bit, so any bit still set
        // afterwards means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            // An unknown name returns -1 and is left unread, so both the name and its value are
            // skipped. A repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once with unexpectedNull, which
                    // names both the property and the JSON key.
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    }
                    // 0xfffffffe clears bit 0 only, marking "id" as seen. Each later case uses a
                    // mask with just its own bit clear, so 0xfffffffd clears bit 1 and 0xfffffffb
                    // clears bit 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw JsonDataExceptions.unexpectedNull("displayName", "displayName", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    displayNameInitials = stringAdapter.fromJson(reader)
                    if (displayNameInitials == null) {
                        throw JsonDataExceptions.unexpectedNull("displayNameInitials", "displayNameInitials",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    typeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    properties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    imageUrls = nullableImageUrlsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    isExternalWorkspaceMember = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    globalPermissions = listOfStringAdapter.fromJson(reader)
                    // globalPermissions must be a list, so a JSON null fails here, while an empty
                    // array passes as an empty list.
                    if (globalPermissions == null) {
                        throw JsonDataExceptions.unexpectedNull("globalPermissions", "globalPermissions",
                            reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    tenant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    termsAcceptance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    updateId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw JsonDataExceptions.unexpectedNull("language", "language", reader)
                    }
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    isTemporaryPassword = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    hasMessagingPermission = booleanAdapter.fromJson(reader)
                    if (hasMessagingPermission == null) {
                        throw JsonDataExceptions.unexpectedNull("hasMessagingPermission",
                            "hasMessagingPermission", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
            }
        }
        reader.endObject()
        val result: ContactResponse
        // 0xffe00000 is the mask with bits 0 through 20 all clear, which happens only when every
        // one of the 21 keys appeared. For example, if only "color" is missing, bit 9 stays set,
        // mask0 is 0xffe00200, and the reflective branch runs instead.
        if (mask0 == 0xffe00000.toInt()) {
            // On this path every case ran, and the required ones already rejected null, so each
            // cast to a non-null type holds.
            @Suppress("UNCHECKED_CAST")
            result = ContactResponse(
                id = id as String,
                displayName = displayName as String,
                displayNameInitials = displayNameInitials as String,
                firstName = firstName,
                lastName = lastName,
                typeName = typeName,
                email = email,
                active = isActive,
                status = status,
                color = color,
                properties = properties,
                imageUrls = imageUrls,
                externalWorkspaceMember = isExternalWorkspaceMember,
                globalPermissions = globalPermissions as List<String>,
                slug = slug,
                tenant = tenant,
                termsAcceptance = termsAcceptance,
                _updatedId = updateId,
                language = language as String,
                temporaryPassword = isTemporaryPassword,
                hasMessagingPermission = hasMessagingPermission!!
            )
        } else {
            // The parameter types match the 21 constructor arguments in order, followed by an Int
            // for the mask and the DEFAULT_CONSTRUCTOR_MARKER type. That is the signature Kotlin
            // gives the constructor that applies defaults. The lookup runs once and its result is
            // then reused from constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ContactResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        ContactResponse.ImageUrls::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The arguments follow the same order. mask0 tells the constructor which values to
            // replace with defaults, and null fills the final marker parameter.
            @Suppress("UNCHECKED_CAST")
            result = localConstructor.newInstance(
                id,
                displayName,
                displayNameInitials,
                firstName,
                lastName,
                typeName,
                email,
                isActive,
                status,
                color,
                properties,
                imageUrls,
                isExternalWorkspaceMember,
                globalPermissions,
                slug,
                tenant,
                termsAcceptance,
                updateId,
                language,
                isTemporaryPassword,
                hasMessagingPermission,
                mask0,
                null /* DefaultConstructorMarker */
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ContactResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 21 keys on every call, each through the same adapter fromJson uses for it and
        // under the JSON key rather than the property name. For example, firstName goes out as
        // "firstname" and _updatedId as "updatedId".
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("displayNameInitials")
        stringAdapter.toJson(writer, value.displayNameInitials)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("typeName")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("properties")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.properties)
        writer.name("imageUrls")
        nullableImageUrlsAdapter.toJson(writer, value.imageUrls)
        writer.name("externalWorkspaceMember")
        nullableBooleanAdapter.toJson(writer, value.externalWorkspaceMember)
        writer.name("globalPermissions")
        listOfStringAdapter.toJson(writer, value.globalPermissions)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("tenant")
        nullableStringAdapter.toJson(writer, value.tenant)
        writer.name("termsAcceptance")
        nullableStringAdapter.toJson(writer, value.termsAcceptance)
        writer.name("updatedId")
        nullableLongAdapter.toJson(writer, value._updatedId)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("isTemporaryPassword")
        nullableBooleanAdapter.toJson(writer, value.temporaryPassword)
        writer.name("hasMessagingPermission")
        booleanAdapter.toJson(writer, value.hasMessagingPermission)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(ContactResponse)": 21 + 15 + 1
        // characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ContactResponse")
            append(')')
        }
    }
}
