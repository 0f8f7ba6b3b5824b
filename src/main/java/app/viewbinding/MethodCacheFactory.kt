/*
 * Supplies a new method cache on each call: kind 0 gives bind lookups, and any other kind gives
 * inflate lookups.
 */
package app.viewbinding

class MethodCacheFactory(@JvmField val kind: Int) : () -> MethodCache {

  override fun invoke(): MethodCache {
    return when (kind) {
      0 -> BindMethodCache()
      else -> InflateMethodCache()
    }
  }

  companion object {
    @JvmField
    val BIND_FACTORY = MethodCacheFactory(0)

    @JvmField
    val INFLATE_FACTORY = MethodCacheFactory(1)
  }
}
