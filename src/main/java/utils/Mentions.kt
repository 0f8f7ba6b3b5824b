package utils

/** The names of the text's "@name" mentions (the form ViewUtils.linkifyText links), without the "@", in order. */
fun String.parse(): List<String> = Regex("@([\\w\\-]+)").findAll(this).map { it.groupValues[1] }.toList()
