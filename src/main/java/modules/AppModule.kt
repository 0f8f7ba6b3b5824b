package modules

import app.data.repository.GlobalSearchSharedRepository
import app.core.LabelHolder
import app.di2.CryptoUtils
import app.session.SharedDataStore
import org.koin.java.KoinJavaComponent

/**
 * The objects the Dagger graph takes from the Koin graph (KoinInitializer sets it up): one
 * instance each, shared by both graphs.
 */
object AppModule {
    /** The session DataStore (one per file: a second instance over the same file would fail). */
    @JvmStatic
    fun provideLoginConfig(): SharedDataStore = KoinJavaComponent.get<SharedDataStore>(SharedDataStore::class.java)

    /** The active-channel holder a timeline details screen reads (di.AppModule builds it). */
    @JvmStatic
    fun provideTimelineConfig(): LabelHolder = di.AppModule.provideActiveChannel(CryptoUtils())

    @JvmStatic
    fun provideSearchConfig(): GlobalSearchSharedRepository = KoinJavaComponent.get<GlobalSearchSharedRepository>(GlobalSearchSharedRepository::class.java)
}
