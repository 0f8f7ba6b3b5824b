/*
 * Finds a binding class's public bind(View) method; getMethod throws NoSuchMethodException when it
 * is absent.
 */
package app.viewbinding

import android.view.View
import java.lang.reflect.Method
import java.util.Objects

class BindMethodCache : MethodCache() {

  override fun findMethod(clazz: Class<*>): Method {
    Objects.toString(clazz)
    return clazz.getMethod("bind", View::class.java)
  }
}
