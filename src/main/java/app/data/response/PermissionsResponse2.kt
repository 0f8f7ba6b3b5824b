package app.data.response

import kotlinx.serialization.Serializable

/**
 * Defaults differ by field: most flags start false when absent, while actAsSender,
 * accessOriginalAuthor and sticky stay null, so absent and explicitly false are only
 * distinguishable for those three.
 */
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
     * Prints the class name as PermissionsResponse, not PermissionsResponse2, so log output does
     * not match the type name.
     */
    override fun toString(): String =
        "PermissionsResponse(edit=$edit, like=$like, share=$share, comment=$comment, delete=$delete" +
            ", actAsSender=$actAsSender, accessOriginalAuthor=$accessOriginalAuthor, sticky=$sticky, manageApps=$manageApps" +
            ", manage=$manage, report=$report)"
}
