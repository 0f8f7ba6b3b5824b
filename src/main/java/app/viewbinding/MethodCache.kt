package app.viewbinding

import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches one reflective Method per class. Under contention findMethod can run more than once for a
 * class, but only one result is kept.
 */
abstract class MethodCache {
  @JvmField
  val cache = ConcurrentHashMap<Class<*>, Method>()

  fun getCachedMethod(clazz: Class<*>): Method {
    Objects.toString(clazz)
    // A method stored concurrently by another thread wins over the one just looked up.
    return cache[clazz] ?: findMethod(clazz).let {
      cache.putIfAbsent(clazz, it) ?: it
    }
  }

  abstract fun findMethod(clazz: Class<*>): Method
}
