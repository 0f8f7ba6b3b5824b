package convert

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * The response body converter that [app.di2.RetrofitConverterFactory] puts in front of the next one
 * in the chain (Moshi's): an empty body converts to null, any other body goes to [delegate].
 * [kind] is the slot of the merged lambda class that the factory names (15); [type] the target type.
 */
class DelegatingConverter(
    private val kind: Int,
    private val type: Type,
    private val delegate: Converter<ResponseBody, *>
) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        if (value.contentLength() == 0L) return null
        return delegate.convert(value)
    }
}
