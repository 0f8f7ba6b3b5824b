package app.util

import android.content.res.Resources

/** The language of the app's first locale, e.g. "de" (the terms are accepted in the language they were shown in). */
fun languageCode(resources: Resources): String = resources.configuration.locales.get(0).language
