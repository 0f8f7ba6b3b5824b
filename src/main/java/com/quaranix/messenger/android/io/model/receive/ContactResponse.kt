/*
 * Describes a contact as it arrives in JSON and turns it into the app's Contact model. Moshi
 * builds ContactResponse through a generated adapter and fills any absent key from the constructor
 * defaults. toContact then copies the top-level fields and pulls a fixed set of string entries out
 * of the loose properties map into dedicated Contact fields. Every remaining non-null property is
 * passed on as text. USED_PROPERTY_KEYS in the companion keeps that split consistent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.Contact
import app.sync.Identifiable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContactResponse(
    val id: String = "",
    val displayName: String = "",
    val displayNameInitials: String = "",
    @Json(name = "firstname") val firstName: String? = "",
    @Json(name = "lastname") val lastName: String? = "",
    val typeName: String? = "",
    val email: String? = "",
    val active: Boolean? = false,
    val status: String? = "",
    val color: String? = "",
    val properties: Map<String, Any?>? = emptyMap(),
    val imageUrls: ImageUrls? = null,
    val externalWorkspaceMember: Boolean? = false,
    val globalPermissions: List<String> = emptyList(),
    val slug: String? = "",
    val tenant: String? = "",
    val termsAcceptance: String? = "",
    @Json(name = "updatedId") val _updatedId: Long? = Long.MIN_VALUE,
    val language: String = "",
    @Json(name = "isTemporaryPassword") val temporaryPassword: Boolean? = null,
    val hasMessagingPermission: Boolean = true
) : Identifiable {

    /**
     * An absent key (through the default) and an explicit null both end up as Long.MIN_VALUE, so
     * callers always get a non-null value, the smallest a Long can hold.
     */
    override val updatedId: Long
        get() = _updatedId ?: Long.MIN_VALUE

    /**
     * Builds a new Contact on each call. follow is always false and interactions always 0, and a
     * null active or externalWorkspaceMember becomes false. For example, properties
     * {"company":"Acme","shoeSize":42.0,"nick":null} gives company "Acme" and customProperties
     * {"shoeSize":"42.0"}, because null values are dropped and the rest are turned to text with
     * toString.
     */
    fun toContact(): Contact {
        // Each lookup yields null when properties is null or the key is missing. A value that is
        // present but not a string, such as a number, makes the cast throw ClassCastException.
        val company = properties?.get("company") as String?
        val jobTitle = properties?.get("jobTitle") as String?
        val department = properties?.get("department") as String?
        val mobile = properties?.get("mobile") as String?
        val phone = properties?.get("phone") as String?
        val location = properties?.get("location") as String?
        val website = properties?.get("website") as String?
        val languages = properties?.get("languages") as String?
        val homeTown = properties?.get("homeTown") as String?
        val skype = properties?.get("skype") as String?
        val xing = properties?.get("xing") as String?
        val linkedin = properties?.get("linkedin") as String?
        val twitter = properties?.get("twitter") as String?
        val facebook = properties?.get("facebook") as String?
        val office = properties?.get("office") as String?
        val education = properties?.get("education") as String?
        val interests = properties?.get("interests") as String?
        val projects = properties?.get("projects") as String?
        val expertise = properties?.get("expertise") as String?
        val about = properties?.get("about") as String?
        val birthday = properties?.get("birthday") as String?
        // Properties that have no dedicated field on Contact
        val otherProperties = properties?.filterKeys { !USED_PROPERTY_KEYS.contains(it) }
        // room and the pronouns key are read after otherProperties is built, but both are listed
        // in USED_PROPERTY_KEYS, so they are still kept out of customProperties.
        val room = properties?.get("room") as String?
        val pronouns = properties?.get("haiilo_pronouns") as String?

        return Contact(
            id = id,
            updatedId = updatedId,
            firstName = firstName,
            lastName = lastName,
            displayName = displayName,
            active = active ?: false,
            follow = false,
            email = email,
            status = status,
            company = company,
            jobTitle = jobTitle,
            department = department,
            mobile = mobile,
            phone = phone,
            location = location,
            website = website,
            languages = languages,
            homeTown = homeTown,
            skype = skype,
            xing = xing,
            linkedin = linkedin,
            twitter = twitter,
            facebook = facebook,
            office = office,
            education = education,
            interests = interests,
            projects = projects,
            expertise = expertise,
            about = about,
            displayNameInitials = displayNameInitials,
            color = color,
            avatar = imageUrls?.avatar,
            birthday = birthday,
            externalWorkspaceMember = externalWorkspaceMember ?: false,
            slug = slug,
            interactions = 0,
            customProperties = otherProperties?.filterValues { it != null }?.mapValues { it.value.toString() },
            cover = imageUrls?.cover,
            room = room,
            haiiloPronouns = pronouns,
            hasMessagingPermission = hasMessagingPermission
        ).also {
            // typeName is set on the built object rather than passed to the constructor. A null
            // typeName leaves whatever value Contact already holds.
            it.typeName = typeName ?: it.typeName
        }
    }

    /**
     * When imageUrls is null, toContact gets a null avatar and cover. When the object is present
     * but lacks a key, that field defaults to an empty string.
     */
    @JsonClass(generateAdapter = true)
    data class ImageUrls(
        val avatar: String? = "",
        val cover: String? = ""
    )

    companion object {
        /**
         * These are compile-time constants, inlined where they are used. A constant's name does
         * not always match its value: the communities constant holds ACCESS_WORKSPACES and the
         * timeline poll one holds CREATE_POLL_TIMELINE_ITEM, so compare by value.
         */
        const val AGREE_TERMS_ACCEPTED = "ACCEPTED"

        const val GLOBAL_PERMISSION_ACCESS_OWN_USER_PROFILE = "ACCESS_OWN_USER_PROFILE"
        const val GLOBAL_PERMISSION_ACCESS_OTHER_USER_PROFILE = "ACCESS_OTHER_USER_PROFILE"
        const val GLOBAL_PERMISSION_ACCESS_PERSONAL_TIMELINE = "ACCESS_PERSONAL_TIMELINE"
        const val GLOBAL_PERMISSION_STORIES_PUBLISH = "STORIES_PUBLISH"
        const val GLOBAL_PERMISSION_STORIES_WRITE = "STORIES_WRITE"
        const val GLOBAL_PERMISSION_USE_MESSAGING = "USE_MESSAGING"
        const val GLOBAL_PERMISSION_ACCESS_COLLEAGUE_LIST = "ACCESS_COLLEAGUE_LIST"
        const val GLOBAL_PERMISSION_ACCESS_PAGES = "ACCESS_PAGES"
        const val GLOBAL_PERMISSION_ACCESS_EVENTS = "ACCESS_EVENTS"
        const val GLOBAL_PERMISSION_ACCESS_NEWS = "ACCESS_NEWS"
        const val GLOBAL_PERMISSION_ACCESS_LAUNCHPAD = "ACCESS_LAUNCHPAD"
        const val GLOBAL_PERMISSION_CREATE_TIMELINE_ITEM = "CREATE_TIMELINE_ITEM"
        const val GLOBAL_PERMISSION_CREATE_TIMELINE_POLL = "CREATE_POLL_TIMELINE_ITEM"
        const val GLOBAL_PERMISSION_SHARE_TIMELINE_ITEM = "CREATE_SHARE"
        const val GLOBAL_PERMISSION_CREATE_COMMENT = "CREATE_COMMENT"
        const val GLOBAL_PERMISSION_LIKE = "LIKE"
        const val GLOBAL_PERMISSION_MANAGE_USER = "MANAGE_USER"
        const val GLOBAL_PERMISSION_FOLLOW_USER = "FOLLOW_USER"
        const val GLOBAL_PERMISSION_FOLLOW_PAGE = "FOLLOW_PAGE"
        const val GLOBAL_PERMISSION_ACCESS_NOTIFICATIONS = "ACCESS_NOTIFICATIONS"
        const val GLOBAL_PERMISSION_CREATE_REPORTS = "CREATE_REPORTS"
        const val GLOBAL_PERMISSION_ACCESS_COMMUNITIES = "ACCESS_WORKSPACES"
        const val GLOBA_PERMISSION_ACCESS_SEARCH = "SEARCH"
        const val GLOBAL_PERMISSION_ACCESS_LANDING_PAGES = "ACCESS_LANDING_PAGES"
        const val GLOBAL_PERMISSION_ENGAGE_TIMELINE_ENABLED = "ENGAGE_TIMELINE_ENABLED"
        const val GLOBAL_PERMISSION_ENGAGE_HOMEPAGES_ENABLED = "ENGAGE_HOMEPAGES_ENABLED"
        /**
         * These must be exactly the 23 keys that toContact reads into dedicated fields. A key read
         * there but missing here would also appear in customProperties. A key listed here but not
         * read would be dropped entirely.
         */
        private val USED_PROPERTY_KEYS = listOf(
            "company",
            "jobTitle",
            "department",
            "mobile",
            "phone",
            "location",
            "website",
            "languages",
            "homeTown",
            "skype",
            "xing",
            "linkedin",
            "twitter",
            "facebook",
            "office",
            "education",
            "interests",
            "projects",
            "expertise",
            "about",
            "birthday",
            "room",
            "haiilo_pronouns"
        )
    }
}
