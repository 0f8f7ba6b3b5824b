/*
 * Builds CommentCountCallable from the view model's new-colleague DAO and runs it on that DAO's
 * database through CoroutinesRoom.execute, outside a transaction.
 */
package app.contacts3

import app.persistence.dao.CommentCountCallable
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched from [HomeContactsFragment]. */
class LoadContactsSuspendLambda(
    private val fragment: HomeContactsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val colleagueDao = fragment.viewModel.newColleagueDao
        val callable = CommentCountCallable(colleagueDao, 1)
        CoroutinesRoom.execute(colleagueDao.database, false, callable)
    }
}
