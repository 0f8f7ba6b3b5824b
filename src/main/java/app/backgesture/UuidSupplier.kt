package app.backgesture

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * arg 0 returns a new random UUID string on every call, and any other arg returns null.
 */
class UuidSupplier(val arg: Int) : Lambda<String?>(0), () -> String? {

    override fun invoke(): String? {
        return when (arg) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_PROVIDER = UuidSupplier(0)

        @JvmField
        val NULL_PROVIDER = UuidSupplier(1)

        @JvmField
        val NULL_PROVIDER_TWO = UuidSupplier(2)
    }
}
