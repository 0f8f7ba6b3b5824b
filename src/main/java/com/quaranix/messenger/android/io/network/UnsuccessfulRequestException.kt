package com.quaranix.messenger.android.io.network

import java.io.IOException

/**
 * Raised where a server call came back without success (or without the body it should carry), for the
 * error handlers and the callers that stop on it. One shared instance, as the callers throw it by name.
 */
object UnsuccessfulRequestException : IOException("The request was not successful") {
    private fun readResolve(): Any = UnsuccessfulRequestException
}
