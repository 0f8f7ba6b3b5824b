package com.quaranix.messenger.android.feature.home.channellist

import java.text.Normalizer

/** The text with its diacritics dropped ("Müller" -> "Muller"), for accent-blind search terms. */
fun String.removeAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
