package com.quaranix.messenger.android.feature.fileDetails

import app.api.Payload
import app.databinding.FileDetailsContentBinding
import app.filedetails.FileDetailsStateBinder
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/** Shows the loaded file on the screen's content (the first-commit renderer, FileDetailsStateBinder kind 0). */
fun FileDetailsContentBinding.setFileDetails(fileDetails: FileDetails) =
    FileDetailsStateBinder(this, root.context as FileDetailsActivity, 0)(Payload(fileDetails))
