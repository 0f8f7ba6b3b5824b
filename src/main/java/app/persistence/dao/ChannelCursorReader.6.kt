package app.persistence.dao

import android.database.Cursor
import androidx.lifecycle.p1_2
import app.content.Contact
import app.core.JsonMapParser
import app.data.DatabaseSession
import app.widget.TextViewBindingAdapter

/**
 * Maps raw cursor rows into Contact objects; owner must be a DatabaseSession whose dao is an
 * EntityDao, or the cast inside the row loop throws ClassCastException on the first row.
 */
class ChannelCursorReader(val owner: TextViewBindingAdapter) : BaseDao() {

    // Reads contact profile rows from a cursor.
    private fun readProfiles(cursor: Cursor): ArrayList<Contact> {
        // Column indexes are resolved once by name before the loop, so each row reads by index
        // instead of repeating the name lookup.
        val idColumn = p1_2.w(cursor, "id")
        val updatedIdColumn = p1_2.w(cursor, "updatedId")
        val firstNameColumn = p1_2.w(cursor, "firstName")
        val lastNameColumn = p1_2.w(cursor, "lastName")
        val displayNameColumn = p1_2.w(cursor, "displayName")
        val activeColumn = p1_2.w(cursor, "active")
        val followColumn = p1_2.w(cursor, "follow")
        val emailColumn = p1_2.w(cursor, "email")
        val statusColumn = p1_2.w(cursor, "status")
        val companyColumn = p1_2.w(cursor, "company")
        val jobTitleColumn = p1_2.w(cursor, "jobTitle")
        val departmentColumn = p1_2.w(cursor, "department")
        val mobileColumn = p1_2.w(cursor, "mobile")
        val phoneColumn = p1_2.w(cursor, "phone")
        val locationColumn = p1_2.w(cursor, "location")
        val websiteColumn = p1_2.w(cursor, "website")
        val languagesColumn = p1_2.w(cursor, "languages")
        val homeTownColumn = p1_2.w(cursor, "homeTown")
        val skypeColumn = p1_2.w(cursor, "skype")
        val xingColumn = p1_2.w(cursor, "xing")
        val linkedinColumn = p1_2.w(cursor, "linkedin")
        val twitterColumn = p1_2.w(cursor, "twitter")
        val facebookColumn = p1_2.w(cursor, "facebook")
        val officeColumn = p1_2.w(cursor, "office")
        val educationColumn = p1_2.w(cursor, "education")
        val interestsColumn = p1_2.w(cursor, "interests")
        val projectsColumn = p1_2.w(cursor, "projects")
        val expertiseColumn = p1_2.w(cursor, "expertise")
        val aboutColumn = p1_2.w(cursor, "about")
        val displayNameInitialsColumn = p1_2.w(cursor, "displayNameInitials")
        val colorColumn = p1_2.w(cursor, "color")
        val avatarColumn = p1_2.w(cursor, "avatar")
        val birthdayColumn = p1_2.w(cursor, "birthday")
        val externalWorkspaceMemberColumn = p1_2.w(cursor, "externalWorkspaceMember")
        val slugColumn = p1_2.w(cursor, "slug")
        val interactionsColumn = p1_2.w(cursor, "interactions")
        val customPropertiesColumn = p1_2.w(cursor, "customProperties")
        val coverColumn = p1_2.w(cursor, "cover")
        val roomColumn = p1_2.w(cursor, "room")
        val haiiloPronounsColumn = p1_2.w(cursor, "haiiloPronouns")
        val hasMessagingPermissionColumn = p1_2.w(cursor, "hasMessagingPermission")
        // Presizing to cursor.count avoids regrowth, since one Contact is added per row.
        val list = ArrayList<Contact>(cursor.count)
        // Reads from the cursor's current position onward, so a cursor already moved past the
        // first row yields fewer contacts; an empty cursor returns an empty list.
        while (cursor.moveToNext()) {
            val idIsNull = cursor.isNull(idColumn)
            var pronouns: String? = null
            val id = if (idIsNull) null else cursor.getString(idColumn)
            // updatedId and interactions are read with getLong without a null check, so a NULL in
            // those columns comes back as 0.
            val updatedId = cursor.getLong(updatedIdColumn)
            val firstName = if (cursor.isNull(firstNameColumn)) null else cursor.getString(firstNameColumn)
            val lastName = if (cursor.isNull(lastNameColumn)) null else cursor.getString(lastNameColumn)
            val displayName = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
            // Boolean flags are stored as integers; any nonzero value reads as true, and NULL
            // reads as false because getInt returns 0 for it.
            val active = cursor.getInt(activeColumn) != 0
            val follow = cursor.getInt(followColumn) != 0
            val email = if (cursor.isNull(emailColumn)) null else cursor.getString(emailColumn)
            val status = if (cursor.isNull(statusColumn)) null else cursor.getString(statusColumn)
            val company = if (cursor.isNull(companyColumn)) null else cursor.getString(companyColumn)
            val jobTitle = if (cursor.isNull(jobTitleColumn)) null else cursor.getString(jobTitleColumn)
            val department = if (cursor.isNull(departmentColumn)) null else cursor.getString(departmentColumn)
            val mobile = if (cursor.isNull(mobileColumn)) null else cursor.getString(mobileColumn)
            val phone = if (cursor.isNull(phoneColumn)) null else cursor.getString(phoneColumn)
            val location = if (cursor.isNull(locationColumn)) null else cursor.getString(locationColumn)
            val website = if (cursor.isNull(websiteColumn)) null else cursor.getString(websiteColumn)
            val languages = if (cursor.isNull(languagesColumn)) null else cursor.getString(languagesColumn)
            val homeTown = if (cursor.isNull(homeTownColumn)) null else cursor.getString(homeTownColumn)
            val skype = if (cursor.isNull(skypeColumn)) null else cursor.getString(skypeColumn)
            val xing = if (cursor.isNull(xingColumn)) null else cursor.getString(xingColumn)
            val linkedin = if (cursor.isNull(linkedinColumn)) null else cursor.getString(linkedinColumn)
            val twitter = if (cursor.isNull(twitterColumn)) null else cursor.getString(twitterColumn)
            val facebook = if (cursor.isNull(facebookColumn)) null else cursor.getString(facebookColumn)
            val office = if (cursor.isNull(officeColumn)) null else cursor.getString(officeColumn)
            val education = if (cursor.isNull(educationColumn)) null else cursor.getString(educationColumn)
            val interests = if (cursor.isNull(interestsColumn)) null else cursor.getString(interestsColumn)
            val projects = if (cursor.isNull(projectsColumn)) null else cursor.getString(projectsColumn)
            val expertise = if (cursor.isNull(expertiseColumn)) null else cursor.getString(expertiseColumn)
            val about = if (cursor.isNull(aboutColumn)) null else cursor.getString(aboutColumn)
            val displayNameInitials = if (cursor.isNull(displayNameInitialsColumn)) null else cursor.getString(displayNameInitialsColumn)
            val color = if (cursor.isNull(colorColumn)) null else cursor.getString(colorColumn)
            val avatar = if (cursor.isNull(avatarColumn)) null else cursor.getString(avatarColumn)
            val birthday = if (cursor.isNull(birthdayColumn)) null else cursor.getString(birthdayColumn)
            val externalWorkspaceMember = cursor.getInt(externalWorkspaceMemberColumn) != 0
            val slug = if (cursor.isNull(slugColumn)) null else cursor.getString(slugColumn)
            val interactions = cursor.getLong(interactionsColumn)
            val customProperties = if (cursor.isNull(customPropertiesColumn)) null else cursor.getString(customPropertiesColumn)
            ((owner as DatabaseSession).dao as EntityDao).converters.javaClass
            // customProperties may be null here; the stored JSON text is turned into a map before
            // it reaches Contact, so the Contact never receives the raw string.
            val map = JsonMapParser.parseMap(customProperties)
            val cover = if (cursor.isNull(coverColumn)) null else cursor.getString(coverColumn)
            val room = if (cursor.isNull(roomColumn)) null else cursor.getString(roomColumn)
            // Pronouns stay null unless the column holds a value, matching the other nullable text
            // fields.
            if (!cursor.isNull(haiiloPronounsColumn)) {
                pronouns = cursor.getString(haiiloPronounsColumn)
            }
            val hasMessagingPermission = cursor.getInt(hasMessagingPermissionColumn) != 0
            // Arguments are positional and must stay in the exact order of the Contact
            // constructor; swapping two adjacent String fields would still compile but silently
            // store values in the wrong properties.
            list.add(Contact(id, updatedId, firstName, lastName, displayName, active, follow, email, status, company,
                    jobTitle, department, mobile, phone, location, website, languages, homeTown, skype, xing,
                    linkedin, twitter, facebook, office, education, interests, projects, expertise, about, displayNameInitials, color, avatar, birthday, externalWorkspaceMember, slug, interactions, map, cover, room, pronouns, hasMessagingPermission))
        }
        // The cursor is left open and positioned after the last row; closing it is up to the
        // caller.
        return list
    }
}
