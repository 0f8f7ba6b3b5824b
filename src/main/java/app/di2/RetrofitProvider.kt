/*
 * Builds the networking stack behind the API interface. createApiInterface joins the two builders.
 * createRetrofit prepares a Retrofit.Builder with an RxJava2 call adapter bound to the given
 * scheduler, the shared converter factory followed by Moshi, and a fixed base URL.
 * createOkHttpClient supplies the client whose interceptors rewrite the host and handle errors,
 * headers, crash reporting, traffic tagging and logging. The single converterFactory instance is
 * reused by every Retrofit built here.
 */
package app.di2

import app.db.migration.SharedPrefsStorage
import app.network.interceptors.ClientHeaderInterceptor
import app.network.interceptors.CrashReportingInterceptor
import app.network.interceptors.ErrorMessageInterceptor
import app.network.interceptors.HostRewriteInterceptor
import app.network.interceptors.LoggingBypassInterceptor
import app.network.interceptors.PreferredHostInterceptor
import app.network.interceptors.TrafficTagInterceptor
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.reactivex.Scheduler
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class RetrofitProvider {

    companion object {
        /**
         * Registered ahead of Moshi in createRetrofit, so Retrofit asks it first for every
         * response body. It then hands the body to the next converter, which is Moshi.
         */
        @JvmField
        val converterFactory = RetrofitConverterFactory()

        /**
         * Returns the builder unbuilt so the caller can attach a client before build(), as
         * createApiInterface does.
         */
        @JvmStatic
        fun createRetrofit(moshi: Moshi, scheduler: Scheduler): Retrofit.Builder {
            val retrofitBuilder = Retrofit.Builder()
            if (scheduler == null) {
                throw NullPointerException("scheduler == null")
            }
            // Observables created by this adapter subscribe on the given scheduler by default.
            val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
            // Retrofit tries converter factories in the order they were added. Moshi accepts any
            // type, so if it came first this factory would never be consulted.
            val factory = converterFactory
            retrofitBuilder.addConverterFactory(factory)
            if (moshi == null) {
                throw NullPointerException("moshi == null")
            }
            val moshiFactory = MoshiConverterFactory.create(moshi)
            retrofitBuilder.addConverterFactory(moshiFactory)
            // Turns eager validation off.
            retrofitBuilder.validateEagerly(false)
            // Retrofit requires the base URL to end in a slash. A URL with no path has one empty
            // segment, so the check below passes. A base ending in /api has the last segment "api"
            // and would throw IllegalArgumentException.
            val baseUrl = "https://dev.workspace.example".toHttpUrl()
            val pathSegments: List<*> = baseUrl.pathSegments
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            retrofitBuilder.baseUrl(baseUrl)
            return retrofitBuilder
        }

        /**
         * The client every API call goes through. Requests are built against the placeholder host;
         * HostRewriteInterceptor points them at the domain the user gave at sign-in (kept in
         * [sharedPrefsStorage]). ErrorMessageInterceptor comes first so it sees every failure of
         * the rest of the chain; logging comes last so it logs the request as sent.
         */
        @JvmStatic
        fun createOkHttpClient(sharedPrefsStorage: SharedPrefsStorage, moshi: Moshi, crashProxy: CrashProxy, appName: String): OkHttpClient {
            // One ErrorResponse adapter is built here and shared by both interceptors that take
            // it.
            val errorAdapter = moshi.adapter(ErrorResponse::class.java)
            // OkHttp runs application interceptors in the order added on the way out and in
            // reverse on the way back. PreferredHostInterceptor therefore sees the URL after
            // HostRewriteInterceptor has changed it.
            return OkHttpClient.Builder()
                .addInterceptor(ErrorMessageInterceptor(errorAdapter))
                .addInterceptor(HostRewriteInterceptor(sharedPrefsStorage))
                .addInterceptor(PreferredHostInterceptor(sharedPrefsStorage))
                .addInterceptor(ClientHeaderInterceptor(errorAdapter, appName))
                .addInterceptor(CrashReportingInterceptor(crashProxy))
                .addInterceptor(TrafficTagInterceptor())
                .addInterceptor(LoggingBypassInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)))
                .build()
        }

        /**
         * Each call builds a new Retrofit and a new CoyoApiInterface implementation. Because
         * validateEagerly is false, each interface method is checked only when it is first called.
         */
        @JvmStatic
        fun createApiInterface(moshi: Moshi, scheduler: Scheduler, okHttpClient: OkHttpClient): CoyoApiInterface =
            createRetrofit(moshi, scheduler).client(okHttpClient).build().create(CoyoApiInterface::class.java)
    }
}
