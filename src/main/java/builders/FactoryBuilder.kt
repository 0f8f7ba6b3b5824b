package builders

import app.di2.CryptoUtils
import client.connect.RoomSqlFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import loaders.LoaderFactory

/**
 * The singleton component's builder: one slot per module; a slot left null gets the module's
 * default when the component is built (ListenerAdapter.get).
 */
class FactoryBuilder {
    @JvmField var registry: ApplicationContextModule? = null
    @JvmField var cryptoUtils: CryptoUtils? = null
    @JvmField var loaderFactory: LoaderFactory? = null
    @JvmField var securityModule: CryptoUtils? = null
    @JvmField var storageModule: CryptoUtils? = null
    @JvmField var networkModule: CryptoUtils? = null
    @JvmField var roomSqlFactory: RoomSqlFactory? = null
    @JvmField var databaseModule: RoomSqlFactory? = null
    @JvmField var apiModule: CryptoUtils? = null
    @JvmField var imageModule: LoaderFactory? = null
    @JvmField var repositoryModule: CryptoUtils? = null
    @JvmField var analyticsModule: CryptoUtils? = null
    @JvmField var serviceModule: CryptoUtils? = null
    @JvmField var workerModule: RoomSqlFactory? = null
}
