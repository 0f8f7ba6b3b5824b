package core

/** A relative address (as bookmarks store links into the tenant) resolved against [domain]; full URLs stay as they are. */
fun String.absoluteUrl(domain: String): String =
    if (startsWith("http://") || startsWith("https://")) this else "https://$domain/${removePrefix("/")}"
