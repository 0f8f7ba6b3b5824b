package push

import logging.Logger
import vi.e_2

class TokenFailureListener(private val variant: Int, private val onFailure: () -> Unit) : e_2 {

    override fun h(e: java.lang.Exception) {
        // Both branches log the same text and call onFailure, so variant does not change the
        // behaviour.
        when (variant) {
            0 -> {
                Logger.error("Failed to get Firebase token", e)
                onFailure()
            }
            else -> {
                Logger.error("Failed to get Firebase token", e)
                onFailure()
            }
        }
    }

}
