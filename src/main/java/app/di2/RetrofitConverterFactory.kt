package app.di2

import convert.DelegatingConverter
import java.lang.reflect.Type

/** Wraps the next response body converter in the chain. */
class RetrofitConverterFactory : hx.p_2() {
    /**
     * Passes this factory as the one to skip, so retrofit.e returns the next converter rather than
     * this one.
     */
    final override fun b(type: Type, annotations: Array<Annotation>, retrofit: v.a3_2): hx.q_2 {
        val delegate = retrofit.e(this, type, annotations)
        return DelegatingConverter(15, type, delegate)
    }
}
