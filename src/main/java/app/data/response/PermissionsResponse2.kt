/*
 * Holds the permission flags of a response, each nullable. Most of them default to false, while
 * actAsSender, accessOriginalAuthor and sticky default to null. As a result, only those three let
 * a caller tell an absent flag from one sent as false. The secondary constructor receives a
 * presence mask from the serializer and falls back to these same defaults.
 */
package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class PermissionsResponse2(
    val edit: Boolean? = false,
    val like: Boolean? = false,
    val share: Boolean? = false,
    val comment: Boolean? = false,
    val delete: Boolean? = false,
    val actAsSender: Boolean? = null,
    val accessOriginalAuthor: Boolean? = null,
    val sticky: Boolean? = null,
    val manageApps: Boolean? = false,
    val manage: Boolean? = false,
    val report: Boolean? = false
) {
    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default.
     */
    constructor(
        seen: Int, edit: Boolean?, like: Boolean?, share: Boolean?, comment: Boolean?, delete: Boolean?, actAsSender: Boolean?,
        accessOriginalAuthor: Boolean?, sticky: Boolean?, manageApps: Boolean?, manage: Boolean?, report: Boolean?,
    ) : this(
        if (seen and 0x1 != 0) edit else false, if (seen and 0x2 != 0) like else false,
        if (seen and 0x4 != 0) share else false, if (seen and 0x8 != 0) comment else false,
        if (seen and 0x10 != 0) delete else false, if (seen and 0x20 != 0) actAsSender else null,
        if (seen and 0x40 != 0) accessOriginalAuthor else null, if (seen and 0x80 != 0) sticky else null,
        if (seen and 0x100 != 0) manageApps else false, if (seen and 0x200 != 0) manage else false,
        if (seen and 0x400 != 0) report else false,
    )

    /**
     * The text uses the name PermissionsResponse, not the class name, for example
     * PermissionsResponse(edit=false, like=true, ..., report=false).
     */
    override fun toString(): String =
        "PermissionsResponse(edit=$edit, like=$like, share=$share, comment=$comment, delete=$delete" +
            ", actAsSender=$actAsSender, accessOriginalAuthor=$accessOriginalAuthor, sticky=$sticky, manageApps=$manageApps" +
            ", manage=$manage, report=$report)"
}
