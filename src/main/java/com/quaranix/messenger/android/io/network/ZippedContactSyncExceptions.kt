package com.quaranix.messenger.android.io.network

/** The server offers no zipped contact download: the contacts sync falls back to paged REST. */
class ZippedContactSyncNotAvailableException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The zipped contacts could not be read; the zip is dropped and the sync tried again. */
class ZippedContactSyncFailedException(message: String, cause: Throwable? = null) : Exception(message, cause)
