/*
 * Builds the application-wide objects handed out by dependency injection: each companion function
 * receives its collaborators as parameters and returns the object built from or looked up through
 * them. The caller has to run them in dependency order, starting with provideContext, then the
 * preferences and resources, then SharedPrefsStorage and the services that take it. The class
 * keeps no state, so whether an instance is shared depends on how the caller scopes the result.
 * Several providers use Preconditions.checkNotNull or !!, so a missing platform value fails at
 * injection time instead of later.
 */
package di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.preference.PreferenceManager
import android.util.Log
import app.content.Channel
import app.core.LabelHolder
import app.core.SessionLifecycleTracker
import app.core.TrackingMarker
import app.core.UuidGenerator
import app.core.ImageCompressor
import app.api.TimeTrackingRepository
import app.db.migration.SharedPrefsStorage
import app.di.MediaServiceConnection
import app.di.WebSocketServiceConnection
import app.errors.ErrorStateViewModel
import app.errors.ToastErrorHandler
import files.IoUtils
import app.di2.CryptoUtils as ApplicationModule
import app.storage.cleanup.StorageCleaner
import app.sync.ChatSyncer
import app.sync.MimeTypeResolver
import app.sync.UploadFileStore
import app.sync.UploadManager
import app.tree.TreeHolder
import client.connect.RoomSqlFactory
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.internal.Preconditions
import java.io.File
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.CoroutineContext
import logging.CrashlyticsLog
import com.google.firebase.crashlytics.FirebaseCrashlytics as FirebaseCrashlyticsComponent
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Provider
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelTracker
import tree.LogTree
import push.TenantDomainReporter
import crash.CrashProxy
import imaging.ImageConfigBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

abstract class AppModule : Provider<Any> {

    companion object {

        @JvmStatic
        fun provideActiveChannel(module: ApplicationModule): LabelHolder {
            val activeChannel = LabelHolder()
            // Each call makes a fresh holder seeded with the id of whatever
            // Channel.CREATOR.getInstance() returns at that moment.
            activeChannel.label = Channel.CREATOR.getInstance().id
            return activeChannel
        }

        @JvmStatic
        fun provideSyncManager(module: ApplicationModule, serviceStarter: WebSocketServiceConnection, scheduler: Scheduler, activeChannel: LabelHolder, modelSyncer: ChatSyncer,
            fileUploader: UploadManager, sharedPrefsStorage: SharedPrefsStorage, timeTrackingRepository: TimeTrackingRepository, uniqueable: TrackingMarker,
            mediaPlaybackServiceStarter: MediaServiceConnection): SessionLifecycleTracker {
            // Passes all nine dependencies straight through, in the order the parameter list
            // declares them.
            return SessionLifecycleTracker(serviceStarter, scheduler, activeChannel,
                                           modelSyncer, fileUploader, sharedPrefsStorage,
                                           timeTrackingRepository, uniqueable, mediaPlaybackServiceStarter)
        }

        @JvmStatic
        fun provideImageConfig(module: ApplicationModule, context: Context): ImageCompressor {

            val imageLetterBuilder = ImageConfigBuilder()

            // 612 by 816 is a 3:4 portrait frame; with JPEG at quality 80 on Bitmap's 0 to 100
            // scale, these settings reach ImageCompressor through the builder.
            imageLetterBuilder.width = 612
            imageLetterBuilder.height = 816
            imageLetterBuilder.format = Bitmap.CompressFormat.JPEG
            imageLetterBuilder.quality = 80
            // Only a path string is built: a cache dir of /data/user/0/pkg/cache gives
            // /data/user/0/pkg/cache/images, and nothing here creates that folder.
            imageLetterBuilder.directory = context.cacheDir.path + File.separator + "images"

            return ImageCompressor(imageLetterBuilder)
        }

        @JvmStatic
        fun provideIoUtils(module: ApplicationModule): IoUtils {
            // IoUtils is used as a value, so it is a Kotlin object and every call returns the same
            // instance.
            return IoUtils
        }

        @JvmStatic
        fun provideMediaPlaybackServiceStarter(module: ApplicationModule, context: Context): MediaServiceConnection {
            return MediaServiceConnection(context)
        }

        @JvmStatic
        fun provideMimeTypeGuesser(module: ApplicationModule): MimeTypeResolver {
            return MimeTypeResolver()
        }

        @JvmStatic
        fun provideMixpanel(module: ApplicationModule, applicationContext: Context): MixpanelTracker {
            // The library keeps one tracker per token and application context, loads the referral
            // preferences once, and gives none (null) without the INTERNET permission; tracking
            // starts opted in and without automatic events.
            val mixpanel: MixpanelTracker? = MixpanelTracker.getInstance(applicationContext, "YOUR_MIXPANEL_TOKEN", false, false)
            // !! turns a null from getInstance into a NullPointerException here, so injecting the
            // tracker fails at once rather than handing null on.
            val instance = mixpanel!!
            return instance
        }

        @JvmStatic
        fun provideAttachmentStore(module: ApplicationModule, context: Context, ioUtils: IoUtils, sharedPrefsStorage: SharedPrefsStorage, database: CoyoDatabase, coroutineCtx: CoroutineContext): StorageCleaner {
            // The constructor takes the database before the preferences storage, the reverse of
            // this function's parameter order.
            return StorageCleaner(context, ioUtils, database, sharedPrefsStorage, coroutineCtx)
        }

        @JvmStatic
        fun provideMediaStore(module: ApplicationModule, context: Context, uniqueable: TrackingMarker,
            mimeTypeGuesser: MimeTypeResolver): UploadFileStore {
            // Only the content resolver comes from the given context; the application comes from
            // the static CoyoApplication.instance, which must already be set when this runs.
            return UploadFileStore(context.contentResolver, CoyoApplication.instance, uniqueable, mimeTypeGuesser)

        }

        @JvmStatic
        fun provideClock(module: ApplicationModule): UuidGenerator {
            return UuidGenerator()
        }

        @JvmStatic
        fun provideStorageBackend(module: ApplicationModule, context: Context): ErrorStateViewModel {
            return ErrorStateViewModel(
                ToastErrorHandler(context))
        }

        @JvmStatic
        fun provideServiceStarter(module: ApplicationModule, context: Context, sharePrefsStorage: SharedPrefsStorage): WebSocketServiceConnection {
            return WebSocketServiceConnection(context, sharePrefsStorage)
        }


        @JvmStatic
        fun provideCrashlytics(serviceStarter: RoomSqlFactory): CrashlyticsLog {
            // FirebaseApp.getInstance() throws unless the default app is already initialized; a
            // missing Crashlytics component becomes a NullPointerException with an explicit
            // message.
            val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlyticsComponent::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            return CrashlyticsLog(crashlytics)
        }

        @JvmStatic
        fun provideCacheDirPath(module: ApplicationModule, context: Context): String {
            // checkNotNull throws NullPointerException if the platform gives no cache path;
            // otherwise the string is returned unchanged.
            return Preconditions.checkNotNull(context.cacheDir.path)
        }

        @JvmStatic
        fun provideResources(module: ApplicationModule, context: Context): Resources {
            return Preconditions.checkNotNull(context.resources)
        }

        @JvmStatic
        fun provideSharedPrefsStorage(module: ApplicationModule, sharedPreferences: SharedPreferences, resources: Resources,
            moshi: Moshi): SharedPrefsStorage {
            // Bundles preferences, resources and Moshi into the SharedPrefsStorage that the
            // service connection, sync manager and attachment store above take as input.
            return SharedPrefsStorage(sharedPreferences, resources, moshi)
        }

        @JvmStatic
        fun provideDefaultSharedPreferences(module: ApplicationModule, context: Context): SharedPreferences {
            // Uses the default preferences file for this context, the same one PreferenceManager
            // gives any other caller with that context.
            return Preconditions.checkNotNull(PreferenceManager.getDefaultSharedPreferences(context))
        }

        @JvmStatic
        fun provideContext(applicationContext: ApplicationContextModule): Context {
            return Preconditions.checkNotNull(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContext))
        }

        @JvmStatic
        fun provideCrashReporter(application: RoomSqlFactory, crashProxy: CrashProxy): TenantDomainReporter {
            return TenantDomainReporter(crashProxy)
        }

        @JvmStatic
        fun provideLogTree(application: RoomSqlFactory, tree: LogTree): TreeHolder {
            return TreeHolder(tree)
        }

        /**
         * Looks up a Moshi adapter for type, checking inputs through Kotlin's intrinsics so
         * failures are reported under paramName and resultName; for example a null moshi with
         * paramName "moshi" throws before any lookup.
         */
        @JvmStatic fun createAdapter(module: ApplicationModule, moshi: Moshi?, paramName: String, type: Class<*>, resultName: String): JsonAdapter<*> {
            module.javaClass
            Intrinsics.checkNotNullParameter(moshi, paramName)
            val adapter: JsonAdapter<*>? = moshi!!.adapter(type)
            Intrinsics.checkNotNullExpressionValue(adapter, resultName)
            return adapter!!
        }
    }
}
