package praise

import app.api.TranslationsRepository
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse

/** The translated word of a kudos type (celebrate, appreciate, recognize); another type as it is. */
fun getPraiseText(translations: TranslationsRepository, type: String?): String = when (type?.lowercase()) {
    "celebrate" -> translations.getString(R.string.kudos_type_celebrate)
    "appreciate" -> translations.getString(R.string.kudos_type_appreciate)
    "recognize" -> translations.getString(R.string.kudos_type_recognize)
    else -> type ?: ""
}

/** The praised people's names, bold, comma-separated, as the kudos line shows them. */
fun joinSenderNames(senders: List<SenderItemResponse>): String = senders.joinToString(", ") { "**${it.displayName}**" }

// The timeline rows' receiver forms of the two above.
fun TranslationsRepository.getPraiseLabel(type: String?): String = getPraiseText(this, type)
@JvmName("joinSenderNamesOf") // the plain form above has the same JVM signature
fun List<SenderItemResponse>.joinSenderNames(): String = joinSenderNames(this)
