package com.quaranix.messenger.android.io.network

import java.io.IOException

/**
 * Thrown from a request body's writeTo when its upload was cancelled; an IOException, so OkHttp ends the call
 * with it.
 */
class UploadCancelledException : IOException("Upload cancelled")
