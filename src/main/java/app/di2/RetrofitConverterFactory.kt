package app.di2

import convert.DelegatingConverter
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Wraps the next response body converter in the chain. */
class RetrofitConverterFactory : Converter.Factory() {
    /**
     * Passes this factory as the one to skip, so nextResponseBodyConverter returns the next converter rather than
     * this one.
     */
    final override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return DelegatingConverter(15, type, delegate)
    }
}
