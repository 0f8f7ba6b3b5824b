package app.core

/**
 * An Android colour string ("#AARRGGBB" or "#RRGGBB", as Resources.getString gives a colour
 * resource) in CSS form ("#RRGGBBAA" / "#RRGGBB").
 */
fun String.toCssColor(): String =
    if (length == 9 && startsWith("#")) "#" + substring(3) + substring(1, 3) else this
