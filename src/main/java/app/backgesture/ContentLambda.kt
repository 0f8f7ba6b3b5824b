package app.backgesture

import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.collections.ComposeContext
import kotlin.jvm.internal.Lambda

class ContentLambda(@JvmField val enabled: Boolean, @JvmField val content: (ComposeContext, Int) -> Unit, @JvmField val changed: Int, @JvmField val defaults: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    /**
     * changed always has its low bit set before forwarding; flags must be a Number or the cast
     * throws.
     */
    override fun invoke(v: Any?, flags: Any?): Any { v as ComposeContext; (flags as Number).toInt(); d_2.j(enabled, content, v, changed or 1, defaults); return Unit }
}
