/*
 * Size spec that ignores the request and resolves to the undefined default size.
 */
package size

import request.SizeRequest

/**
 * A [SizeSpec] that always returns [Size2.DEFAULT].
 */
class DefaultSizeProvider : SizeSpec {

    val size: Size2 = Size2.DEFAULT

    /**
     * All instances are equal, since size is always DEFAULT.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DefaultSizeProvider && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun resolveSize(request: SizeRequest): Size2 {
        return size
    }
}
