package modules

import app.data.repository.GlobalSearchSharedRepository
import app.session.SharedDataStore
import org.koin.java.KoinJavaComponent

/**
 * The objects the Dagger graph takes from the Koin graph (KoinInitializer sets it up): one
 * instance each, shared by both graphs.
 */
object AppModule {
    /** The session DataStore (one per file: a second instance over the same file would fail). */
    @JvmStatic
    fun provideLoginConfig(): SharedDataStore = KoinJavaComponent.get(SharedDataStore::class.java)

    @JvmStatic
    fun provideSearchConfig(): GlobalSearchSharedRepository = KoinJavaComponent.get(GlobalSearchSharedRepository::class.java)
}
