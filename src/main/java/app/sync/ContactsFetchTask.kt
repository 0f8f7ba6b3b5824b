package app.sync

class ContactsFetchTask(
    private val owner: ContactSyncSource,
    private val since: Long?
) {
    /**
     * Requests contacts (inactive ones included) in ascending update id order, 100 per page,
     * starting after since when given.
     */
    suspend fun run() = owner.coyoApiInterface.getContacts(
        page = null,
        pageSize = 100,
        orderBy = "updatedId,ASC",
        includeInactiveUsers = true,
        minUpdatedId = since,
        maxUpdatedId = null
    )
}
