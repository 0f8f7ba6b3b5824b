package app.sync

class ContactsFetchTask(
    private val owner: ContactSyncSource,
    private val since: Long?
) {
    /**
     * Requests active contacts in ascending update id order, 100 per page, starting after since
     * when given.
     */
    suspend fun run() = owner.coyoApiInterface.getContacts(
        page = null,
        perPage = 100,
        order = "updatedId,ASC",
        active = true,
        since = since,
        field = null
    )
}
