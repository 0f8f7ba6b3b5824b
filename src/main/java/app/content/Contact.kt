/*
 * Contact holds one person's profile and can travel as a Parcelable, as a Serializable or as an
 * Identifiable sync item. The short constructor builds a minimal contact from an id, initials,
 * colour and avatar, and EMPTY is built that way. getField and iconForField share the same string
 * keys, so a profile screen can fetch both a value and its icon by one name. writeToParcel writes
 * the fields in a fixed order, and by the Parcelable contract the CREATOR must read them back in
 * that same order. toContactItem turns a contact into a Sender.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import app.core.JsonMapParser
import app.sync.Identifiable
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import java.io.Serializable

/**
 * phone is the only constructor property declared var; all the other constructor properties are
 * read-only after creation.
 */
data class Contact(
    @JvmField
    val id: String,
    override val updatedId: Long,
    val firstName: String?,
    val lastName: String?,
    val displayName: String,
    val active: Boolean,
    val follow: Boolean,
    val email: String?,
    val status: String?,
    val company: String?,
    val jobTitle: String?,
    val department: String?,
    val mobile: String?,
    var phone: String?,
    val location: String?,
    val website: String?,
    val languages: String?,
    val homeTown: String?,
    val skype: String?,
    val xing: String?,
    val linkedin: String?,
    val twitter: String?,
    val facebook: String?,
    val office: String?,
    val education: String?,
    val interests: String?,
    val projects: String?,
    val expertise: String?,
    val about: String?,
    val displayNameInitials: String,
    val color: String?,
    @JvmField
    val avatar: String?,
    val birthday: String?,
    val externalWorkspaceMember: Boolean,
    val slug: String?,
    val interactions: Long,
    val customProperties: Map<String, String>?,
    @JvmField
    val cover: String?,
    val room: String?,
    val haiiloPronouns: String?,
    val hasMessagingPermission: Boolean
) : Parcelable, Identifiable, Serializable {

    /**
     * typeName is declared in the class body, so the data class leaves it out of equals, hashCode,
     * copy and toString. writeToParcel does not write it either. It is returned by
     * getField("typeName") and passed to Sender in toContactItem.
     */
    var typeName: String = "user"

    // The channel screen locks the chat for a blocked member; nothing in the first commit sets it.
    var isBlocked: Boolean = false

    /**
     * Every field this constructor does not take gets an empty default: null strings, false flags,
     * 0 counters, and displayName "". hasMessagingPermission is the one exception and is set to
     * true. For example, Contact("", "") yields EMPTY with an empty id and empty initials.
     */
    constructor(id: String, displayNameInitials: String, color: String? = null, avatar: String? = null) : this(
        id = id,
        updatedId = 0,
        firstName = null,
        lastName = null,
        displayName = "",
        active = false,
        follow = false,
        email = null,
        status = null,
        company = null,
        jobTitle = null,
        department = null,
        mobile = null,
        phone = null,
        location = null,
        website = null,
        languages = null,
        homeTown = null,
        skype = null,
        xing = null,
        linkedin = null,
        twitter = null,
        facebook = null,
        office = null,
        education = null,
        interests = null,
        projects = null,
        expertise = null,
        about = null,
        displayNameInitials = displayNameInitials,
        color = color,
        avatar = avatar,
        birthday = null,
        externalWorkspaceMember = false,
        slug = null,
        interactions = 0,
        customProperties = null,
        cover = null,
        room = null,
        haiiloPronouns = null,
        hasMessagingPermission = true
    )

    fun getField(name: String): String? {
        // Each key returns the property of the same name, except "haiilo_pronouns", which is the
        // only snake-case key. Keys that are not listed here, such as "id" or "avatar", fall
        // through to customProperties. The result is null when that map is null or does not have
        // the key.
        return when (name) {
            "displayName" -> displayName
            "location" -> location
            "languages" -> languages
            "homeTown" -> homeTown
            "skype" -> skype
            "xing" -> xing
            "linkedin" -> linkedin
            "twitter" -> twitter
            "facebook" -> facebook
            "office" -> office
            "education" -> education
            "projects" -> projects
            "expertise" -> expertise
            "about" -> about
            "firstName" -> firstName
            "lastName" -> lastName
            "jobTitle" -> jobTitle
            "department" -> department
            "mobile" -> mobile
            "email" -> email
            "status" -> status
            "phone" -> phone
            "website" -> website
            "interests" -> interests
            "room" -> room
            "haiilo_pronouns" -> haiiloPronouns
            "company" -> company
            "birthday" -> birthday
            "typeName" -> typeName
            else -> {
                // Unknown field names are looked up among the custom profile properties
                customProperties?.get(name)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Changing the order, adding or removing a write here breaks unparcelling unless the
        // reader changes in step. Booleans go in as bytes, 1 for true and 0 for false.
        parcel.writeString(id)
        // writeValue writes a type tag before the Long, so it is read back as a boxed value and
        // not as a raw long. The interactions field is written the same way.
        parcel.writeValue(updatedId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
        parcel.writeByte(if (active) 1 else 0)
        parcel.writeByte(if (follow) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(status)
        parcel.writeString(company)
        parcel.writeString(jobTitle)
        parcel.writeString(department)
        parcel.writeString(mobile)
        parcel.writeString(phone)
        parcel.writeString(location)
        parcel.writeString(website)
        parcel.writeString(languages)
        parcel.writeString(homeTown)
        parcel.writeString(skype)
        parcel.writeString(xing)
        parcel.writeString(linkedin)
        parcel.writeString(twitter)
        parcel.writeString(facebook)
        parcel.writeString(office)
        parcel.writeString(education)
        parcel.writeString(interests)
        parcel.writeString(projects)
        parcel.writeString(expertise)
        parcel.writeString(about)
        parcel.writeString(displayNameInitials)
        parcel.writeString(color)
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        parcel.writeByte(if (externalWorkspaceMember) 1 else 0)
        parcel.writeString(slug)
        parcel.writeValue(interactions)
        // The map goes into the parcel as a single JSON string produced by JsonMapParser.toJson,
        // not entry by entry.
        parcel.writeString(JsonMapParser.toJson(customProperties))
        parcel.writeString(cover)
        parcel.writeString(room)
        parcel.writeString(haiiloPronouns)
        parcel.writeByte(if (hasMessagingPermission) 1 else 0)
    }

    fun toContactItem(): Sender {
        // A null slug becomes "". Both numeric slots are fixed at 0L and the boolean slot is
        // always true. ImageUrls takes cover first and then avatar.
        return Sender(
            id,
            slug ?: "",
            0L,
            0L,
            displayName,
            displayNameInitials,
            color,
            true,
            ImageUrls(
                cover,
                avatar
            ),
            typeName,
            externalWorkspaceMember
        )
    }

    /** ContactDeleteUpdateStatement calls the getters; AvatarUpdater and CoverUpdater read the fields. */
    fun getId(): String = id
    fun getAvatar(): String? = avatar
    fun getCover(): String? = cover

    companion object {
        /**
         * EMPTY is one shared instance created through the short constructor, so displayName is
         * "", updatedId is 0 and hasMessagingPermission is true.
         */
        @JvmField
        val EMPTY = Contact("", "")

        @JvmStatic
        fun iconForField(name: String): Int? {
            // Only 19 of the getField keys have icons. firstName, lastName, displayName, status,
            // interests, projects, expertise, room, haiilo_pronouns, typeName and any custom
            // property key return null.
            return when (name) {
                "location" -> R.drawable.ic_location_on
                "languages" -> R.drawable.ic_chat_bubble
                "homeTown" -> R.drawable.ic_location_city
                "skype" -> R.drawable.ic_skype
                "xing" -> R.drawable.ic_xing
                "linkedin" -> R.drawable.ic_linkedin
                "twitter" -> R.drawable.ic_twitter
                "facebook" -> R.drawable.ic_facebook
                "office" -> R.drawable.ic_work
                "education" -> R.drawable.ic_graduation_cap
                "about" -> R.drawable.ic_info_outline
                "jobTitle" -> R.drawable.ic_person
                "department" -> R.drawable.ic_group
                "mobile" -> R.drawable.ic_phone_android
                "email" -> R.drawable.ic_email
                "phone" -> R.drawable.ic_call
                "website" -> R.drawable.ic_language
                "company" -> R.drawable.ic_home
                "birthday" -> R.drawable.ic_cake
                else -> null
            }
        }

        @JvmField
        val CREATOR: MemberCreator = MemberCreator()
    }
}
