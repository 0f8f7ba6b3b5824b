/*
 * Runs a CommentCountCallable of kind 0 over the view model's newColleagueDao through Room's
 * CoroutinesRoom.execute on that DAO's database, outside a transaction.
 */
package app.home

import app.persistence.dao.CommentCountCallable
import com.quaranix.messenger.android.feature.home.HomeViewModel
import androidx.room.CoroutinesRoom

/**
 * Class invoking suspend functions
 */
class RefreshCoroutine(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val newColleagueDao = viewModel.newColleagueDao
        CoroutinesRoom.execute(newColleagueDao.database, false, CommentCountCallable(newColleagueDao, 0))
    }
}
