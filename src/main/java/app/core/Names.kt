package app.core

/** The first word of a name (the dashboard greets the user by the first word of the first name). */
fun String.takeName(): String = trim().substringBefore(' ')
