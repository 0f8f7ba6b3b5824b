package app.di2

import com.squareup.moshi.Moshi

abstract class RetrofitProvider {

    companion object {
        @JvmField
        val converterFactory = RetrofitConverterFactory()

        /**
         * Registration order matters. The wrapping factory is added before Moshi so it is asked
         * first and can delegate to Moshi.
         */
        @JvmStatic
        fun createRetrofit(moshi: Moshi, scheduler: so.o_2): v.a3_2 {
            val retrofitBuilder = v.a3_2()
            // Fails fast with a named message before anything uses the scheduler.
            if (scheduler == null) {
                throw NullPointerException("scheduler == null")
            }
            val callAdapterFactory = ix.h_2(scheduler)
            (retrofitBuilder.g as MutableList<Any?>).add(callAdapterFactory)
            val factory = converterFactory
            val converterFactories = retrofitBuilder.f as MutableList<Any?>
            converterFactories.add(factory)
            if (moshi == null) {
                throw NullPointerException("moshi == null")
            }
            val moshiFactory = jx.a_2(moshi)
            converterFactories.add(moshiFactory)
            // Turns the builder's b flag off.
            retrofitBuilder.b = false
            val hexDigits = zt.a0_2.k
            val baseUrl = rn.g_2.n("https://dev.workspace.example")
            val pathSegments: List<*> = baseUrl.f
            // A base URL ending in "/" parses with an empty last path segment. Without it,
            // relative endpoint paths would drop the last segment.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            retrofitBuilder.e = baseUrl
            return retrofitBuilder
        }
    }
}
