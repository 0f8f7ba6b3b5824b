package app.core

import java.net.URI

/**
 * The url's host, quoted for use inside a regular expression: UrlUtils' predicates match a url
 * against "https://<its own host>/..." patterns.
 */
fun String.quoteHost(): String = Regex.escape(URI(this).host.orEmpty())
