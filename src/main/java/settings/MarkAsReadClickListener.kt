package settings

import com.quaranix.messenger.android.io.model.receive.LanguagesResponse

/** A tapped row of the language list (LanguageAdapter passes the language; the first two arguments are null there). */
interface MarkAsReadClickListener {
    fun onClickListener(view: Any?, position: Any?, language: LanguagesResponse)
}
