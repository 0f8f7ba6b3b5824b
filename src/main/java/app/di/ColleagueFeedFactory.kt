package app.di

import app.api.TranslationsRepository
import app.callback.ContactLambda
import app.callback.ContactsViewModel
import app.data.ConfigBuilder
import app.data.PageFetcher
import app.data.Pager
import app.data.QueryDataSourceFactory
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.executor.TaskExecutors
import app.feed.ContactSyncRepository
import app.paging.SourceFactoryLambda
import app.persistence.dao.ContactDao2
import app.persistence.dao.EntityDao
import app.persistence.dao.SyncMarkerDao
import app.rx.Scheduler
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
    /**
     * Builds the view model for the paged list of recently joined colleagues.
     */
    fun createColleagueFeed(showColleagueFeedTour: Boolean): ContactsViewModel {
        val appComponent = component.component
        val scheduler = appComponent.schedulerProvider.get() as Scheduler
        
        val registry = component.registry
        val feed = ContactSyncRepository(
            registry.appComponent.coyoApiInterfaceProvider.get() as CoyoApiInterface,
            registry.appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage,
            registry.appComponent.attachmentUploadManagerProvider.get() as AttachmentUploadManager,
            registry.appComponent.syncMarkerDao.get() as SyncMarkerDao,
            AppComponent.contactRepository(registry.appComponent)
        )

        val errorHandler = appComponent.errorHandlerProvider.get() as ErrorStateViewModel
        val contactDao = appComponent.contactDao.get() as ContactDao2
        
        val module = component.module
        val dao = module.coreComponent.newColleaguesDaoProvider.get() as EntityDao
        val executor = module.coreComponent.executorProvider.get() as Executor
        
        val now = System.currentTimeMillis()
        // active contacts that joined within the last seven days
        val roomSqlQuery = RoomSqlFactory.acquire(1, "SELECT c.* FROM newColleagues AS n JOIN contact AS c ON (n.id = c.id) WHERE ? - n.joinedTs < 604800000 AND c.active = 1 ORDER BY n.userHasSeen ASC, n.joinedTs DESC")
        // The cutoff is fixed when the view model is built, so the seven-day window does not move
        // while it lives.
        roomSqlQuery.bindLong(1, now)
        
        // Each database row is mapped by ContactLambda(11) before it is paged.
        val factory = QueryDataSourceFactory(dao, roomSqlQuery, 8).map(ContactLambda(11))
        
        val builder = ConfigBuilder()
        // Pages hold 20 items each.
        builder.setPageSize(20)
        val config = builder.build()
        // default fetch dispatcher, replaced by the database executor below
        TaskExecutors.ioThreadExecutor.asCoroutineDispatcher()
        // Pages load on the database executor, the same dispatcher the source factory receives.
        val fetchDispatcher = executor.asCoroutineDispatcher()
        val pagingSourceFactory = PageFetcher(fetchDispatcher, SourceFactoryLambda(22, fetchDispatcher, factory))
        // Results are delivered on the main thread; the pager runs in GlobalScope, so it is not
        // tied to the view model's lifetime.
        val pager = Pager(GlobalScope, config, null, pagingSourceFactory, TaskExecutors.mainThreadExecutor.asCoroutineDispatcher(), fetchDispatcher)
        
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
            showColleagueFeedTour,
            translationsRepository
        )
    }
}
