package app.core

import android.content.res.Resources
import java.text.DateFormat
import java.util.Date

/** An article's date as its screen shows it (ArticleDetailsHandler): the medium date style of the app's locale. */
fun Long.formatDate(resources: Resources): String =
    DateFormat.getDateInstance(DateFormat.MEDIUM, resources.configuration.locales[0]).format(Date(this))
