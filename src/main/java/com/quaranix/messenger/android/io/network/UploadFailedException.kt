package com.quaranix.messenger.android.io.network

import java.io.IOException

/** A file upload that did not complete; the toast error handler tells the user. */
class UploadFailedException : IOException("Upload failed")
