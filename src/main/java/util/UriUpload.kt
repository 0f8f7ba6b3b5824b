package util

import android.net.Uri
import app.core.JsonMapParser

/** A picked content Uri in the form the upload queue takes (the sub-comments screen's call form). */
fun Uri.toUpload(): java.net.URI = JsonMapParser.toUploadSource(this)
