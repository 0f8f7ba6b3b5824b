/*
 * Builds a ContactsViewModel for the new-colleagues list by taking its collaborators from the
 * injected component graph. A paged feed comes from a raw Room query over recently joined, active
 * contacts. Each row is mapped, and the feed is exposed as LiveData with pages of 20 loaded on the
 * database executor. The view model gets that pager plus its own DAO, executor, preference and
 * translation instances. The caller's multi-select flag is passed straight through.
 */
package app.di

import app.api.TranslationsRepository
import app.callback.ContactLambda
import app.callback.ContactsViewModel
import androidx.paging.PagedList.Config.Builder as ConfigBuilder
import androidx.paging.LivePagedListBuilder
import app.data.DatabaseSession as QueryDataSourceFactory
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import androidx.arch.core.executor.ArchTaskExecutor
import app.feed.ContactSyncRepository
import app.persistence.dao.ContactDao2
import app.persistence.dao.EntityDao
import app.persistence.dao.SyncMarkerDao
import io.reactivex.Scheduler
import androidx.room.RoomSQLiteQuery
import app.sync.AttachmentUploadManager
import client.connect.RoomSqlFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import di.AppComponent

class ColleagueFeedFactory(
    val component: FactoryProvider
) {
    fun createColleagueFeed(isMultiSelectEnabled: Boolean): ContactsViewModel {
        val appComponent = component.component
        val scheduler = appComponent.schedulerProvider.get() as Scheduler
        
        val registry = component.registry
        // The sync repository's dependencies come from registry.appComponent, not from the
        // appComponent that supplies the other view-model arguments.
        val feed = ContactSyncRepository(
            registry.appComponent.coyoApiInterfaceProvider.get() as CoyoApiInterface,
            registry.appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
            registry.appComponent.attachmentUploadManagerProvider.get() as AttachmentUploadManager,
            registry.appComponent.syncMarkerDao.get() as SyncMarkerDao,
            AppComponent.contactRepository(registry.appComponent)
        )

        val errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
        val contactDao = appComponent.attachmentActionProvider.get() as ContactDao2
        
        val module = component.module
        // The DAO and executor behind the paged query come from module.coreComponent, while the
        // view model later receives its own DAO and executor from appComponent.
        val dao = module.coreComponent.newColleaguesDaoProvider.get() as EntityDao
        val executor = module.coreComponent.executorProvider.get() as Executor
        
        val now = System.currentTimeMillis()
        // active contacts that joined within the last seven days
        val roomSqlQuery = RoomSQLiteQuery.acquire("SELECT c.* FROM newColleagues AS n JOIN contact AS c ON (n.id = c.id) WHERE ? - n.joinedTs < 604800000 AND c.active = 1 ORDER BY n.userHasSeen ASC, n.joinedTs DESC", 1)
        // Binds the current time to the query's single placeholder. For example, a contact who
        // joined three days earlier gives 259200000, which is under the limit, so the row is kept.
        // Unseen entries sort first, then the newest joins.
        roomSqlQuery.bindLong(1, now)
        
        // Both joined table names are passed to the source factory along with the query, and every
        // row goes through ContactLambda(11) before it reaches the list.
        val factory = QueryDataSourceFactory(dao, roomSqlQuery, 8, dao.database, arrayOf("newColleagues", "contact")).map(ContactLambda(11) as (Any) -> Any)
        
        val builder = ConfigBuilder()
        builder.setPageSize(20)
        val config = builder.build()
        // default fetch dispatcher, replaced by the database executor below
        ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
        val fetchDispatcher = executor.asCoroutineDispatcher()
        val pagingSourceFactory = factory.asPagingSourceFactory(fetchDispatcher)
        // Pages are fetched on the module's database executor. The cast is unchecked because the
        // mapped factory yields Any.
        @Suppress("UNCHECKED_CAST") val pager = LivePagedListBuilder(pagingSourceFactory, config).setCoroutineScope(GlobalScope).setFetchExecutor(executor).build() as androidx.lifecycle.LiveData<androidx.paging.PagedList<app.content.NewColleagueItem>>
        
        val newColleaguesDao = appComponent.newColleaguesDaoProvider.get() as EntityDao
        val executor2 = appComponent.executorProvider.get() as Executor
        val sharedPrefsStorage = appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        val translationsRepository = appComponent.translationsRepositoryProvider.get() as TranslationsRepository

        return ContactsViewModel(
            scheduler,
            feed,
            errorHandler,
            contactDao,
            pager,
            newColleaguesDao,
            executor2,
            sharedPrefsStorage,
            isMultiSelectEnabled,
            translationsRepository
        )
    }
}
