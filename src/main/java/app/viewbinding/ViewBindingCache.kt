package app.viewbinding

import java.lang.reflect.Method

/**
 * Holds the reflective inflate method of each binding class, looked up once (InflateMethodCache)
 * and reused by the custom views that inflate their binding by class.
 */
object ViewBindingCache {

    private val inflateCache: MethodCache by lazy(MethodCacheFactory.INFLATE_FACTORY)

    /** The binding's static inflate(LayoutInflater, ViewGroup[, boolean]) method. */
    fun getInflateMethod(clazz: Class<*>): Method = inflateCache.getCachedMethod(clazz)
}
