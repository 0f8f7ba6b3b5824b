package app.di2

import com.squareup.moshi.Moshi
import io.reactivex.Scheduler
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class RetrofitProvider {

    companion object {
        @JvmField
        val converterFactory = RetrofitConverterFactory()

        /**
         * Registration order matters. The wrapping factory is added before Moshi so it is asked
         * first and can delegate to Moshi.
         */
        @JvmStatic
        fun createRetrofit(moshi: Moshi, scheduler: Scheduler): Retrofit.Builder {
            val retrofitBuilder = Retrofit.Builder()
            // Fails fast with a named message before anything uses the scheduler.
            if (scheduler == null) {
                throw NullPointerException("scheduler == null")
            }
            val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
            val factory = converterFactory
            retrofitBuilder.addConverterFactory(factory)
            if (moshi == null) {
                throw NullPointerException("moshi == null")
            }
            val moshiFactory = MoshiConverterFactory.create(moshi)
            retrofitBuilder.addConverterFactory(moshiFactory)
            // Turns eager validation off.
            retrofitBuilder.validateEagerly(false)
            val baseUrl = "https://dev.workspace.example".toHttpUrl()
            val pathSegments: List<*> = baseUrl.pathSegments
            // A base URL ending in "/" parses with an empty last path segment. Without it,
            // relative endpoint paths would drop the last segment.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            retrofitBuilder.baseUrl(baseUrl)
            return retrofitBuilder
        }
    }
}
