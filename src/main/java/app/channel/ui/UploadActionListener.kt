package app.channel.ui

import app.content.FileUpload

/** Taps on a pending upload of the channel screen (a failed one is retried). */
interface UploadActionListener {
    fun onUploadClicked(upload: FileUpload)
}

/** Contact actions of the channel screen; no member is called through this type. */
interface ContactActionListener
