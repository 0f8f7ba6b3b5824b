package app.persistence.dao

/** PageDao's statement kind 1 (deleteAllStatement): the page's subscribed flag and its subscription count. */
fun PageDao.updateChannelSubscribed(id: String, subscribed: Boolean, newCount: Long) {
    database.assertNotSuspendingTransaction()
    val statement = deleteAllStatement.acquire()
    statement.bindLong(1, if (subscribed) 1 else 0)
    statement.bindLong(2, newCount)
    statement.bindString(3, id)
    database.beginTransaction()
    try {
        statement.executeUpdateDelete()
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
        deleteAllStatement.release(statement)
    }
}
