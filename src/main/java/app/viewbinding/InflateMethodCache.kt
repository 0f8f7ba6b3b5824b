/*
 * Finds a binding class's static inflate method, preferring the three-argument form and falling
 * back to the two-argument form.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method
import java.util.Objects

class InflateMethodCache : MethodCache() {

  override fun findMethod(clazz: Class<*>): Method {
    Objects.toString(clazz)

    val methodResult = runCatching {
      clazz.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
      )
    }

    // Bindings of <merge> layouts only offer inflate(LayoutInflater, ViewGroup).
    return if (methodResult.isFailure) {
      // If the two-argument form is missing too, getMethod throws NoSuchMethodException here.
      Result.success(
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
      )
    } else {
      methodResult
    }.getOrThrow()
  }
}
