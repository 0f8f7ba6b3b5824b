package utils

import java.net.URLEncoder

/** The text as one URL part, UTF-8 percent-encoded (a file name at the end of a document URL). */
fun String.encodeUTF8(): String = URLEncoder.encode(this, "UTF-8")
