/*
 * Supplies display labels for contact profile fields. It starts with local string resources and
 * then merges in server overrides. The constructor publishes the local map at once, then fetches
 * translations on a background thread and posts a merged map in which server entries replace or
 * add to local ones. Each local label is stored under four keys, so profile field names in several
 * naming styles resolve to it. translate reads whatever map is current and falls back to the key
 * itself.
 */
package app.translations

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface

import app.db.migration.SharedPrefsStorage

import java.util.Locale
import kotlin.concurrent.thread

class TranslationLoader(
    private val coyoApiInterface: CoyoApiInterface,
    sharedPrefsStorage: SharedPrefsStorage,
    resources: Resources
) {
    /**
     * Raw field key to local label. This is the source for both the initial map and the base of
     * the merged one.
     */
    private val translations: Map<String, String>

    /**
     * First set synchronously in init. Later replaced once by postValue from the fetch thread when
     * the request succeeds.
     */
    val translationsLiveData = MutableLiveData <LinkedHashMap< String,String>>()
    // The field labels as the contact details fragment reads them.
    val labels get() = translationsLiveData

    init {
        val translationsList = listOf(
            "company" to resources.getString(R.string.contact_company),
            "about" to resources.getString(R.string.contact_about),
            "status" to resources.getString(R.string.contact_status),
            "phone" to resources.getString(R.string.contact_phone),
            "location" to resources.getString(R.string.contact_location),
            "birthday" to resources.getString(R.string.contact_birthday),
            "website" to resources.getString(R.string.contact_website),
            "languages" to resources.getString(R.string.contact_languages),
            "homeTown" to resources.getString(R.string.contact_hometown),
            "skype" to resources.getString(R.string.contact_skype),
            "xing" to resources.getString(R.string.contact_xing),
            "linkedin" to resources.getString(R.string.contact_linkedin),
            "twitter" to resources.getString(R.string.contact_twitter),
            "facebook" to resources.getString(R.string.contact_facebook),
            "office" to resources.getString(R.string.contact_office),
            "education" to resources.getString(R.string.contact_education),
            "interests" to resources.getString(R.string.contact_interests),
            "projects" to resources.getString(R.string.contact_projects),
            "expertise" to resources.getString(R.string.contact_expertise),
            "jobTitle" to resources.getString(R.string.contact_job_title),
            "department" to resources.getString(R.string.contact_department),
            "email" to resources.getString(R.string.contact_email),
            "mail" to resources.getString(R.string.contact_email),
            "mobile" to resources.getString(R.string.contact_mobile),
            "basicInformation" to resources.getString(R.string.contact_basic_information),
            "work" to resources.getString(R.string.contact_work),
            "contact" to resources.getString(R.string.contact_contact),
            "room" to resources.getString(R.string.contact_room),
            "haiilo_pronouns" to resources.getString(R.string.contact_haiilo_pronouns)
        )
        translations = mapOf(*translationsList.toTypedArray())
        // setValue is used here, so the loader has to be constructed on the main thread.
        translationsLiveData.value = buildTranslations()

        // backends from major version 26 on serve overrides with lowercase language codes
        val call = coyoApiInterface.getTranslations(
            String.format(
                "/%s/%s/public/%s/translations",
                sharedPrefsStorage.getApiContext(),
                sharedPrefsStorage.backendVersion?.major?.let {
                    if (it >= 26) "i18n/overrides" else "languages"
                } ?: "languages",
                sharedPrefsStorage.backendVersion?.major?.let {
                    if (it >= 26) Locale.getDefault().language.lowercase(Locale.US) else Locale.getDefault().language.uppercase(
                        Locale.US
                    )
                } ?: Locale.getDefault().language.uppercase(Locale.US))
        )

        // blockingFirst waits for the response, so the wait happens on its own thread. The result
        // goes out through postValue.
        thread {
        try {
        translationsLiveData.postValue(
            call.map { response -> response.body().orEmpty() }
                .map({ translationResponses ->
                    val liveData = LinkedHashMap(buildTranslations())
                    translationResponses.forEach { response -> response.key?.let { key -> liveData[key] = response.translation } }
                    liveData
                })
                .blockingFirst()
        )
        } catch (e: Exception) {
            // The local labels stay in place when the request fails.
        }
        }
    }

    /**
     * Each key yields four entries. For example "jobTitle" gives "jobTitle", "USER.JOBTITLE",
     * "USER.VALUES.JOBTITLE" and "MODULE.PROFILE.GROUP.JOBTITLE", all with the same label. The 29
     * keys therefore produce 116 entries.
     */
    private fun buildTranslations(): LinkedHashMap<String, String> {
        val liveData = LinkedHashMap<String, String>()
        translations.keys.forEach { key ->
            liveData[key] = translations[key] ?: ""
            liveData["USER.$key".uppercase(Locale.US)] = translations[key] ?: ""
            liveData["USER.VALUES.$key".uppercase(Locale.US)] = translations[key] ?: ""
            liveData["MODULE.PROFILE.GROUP.$key".uppercase(Locale.US)] =
                translations[key] ?: ""
        }
        return liveData
    }

    /**
     * An unknown key comes back unchanged, e.g. translate("fax") returns "fax". The result
     * reflects the server overrides only after the fetch has posted.
     */
    fun translate(key: String): String {
        val value =
            translationsLiveData.value?.get(key) ?: key
        return value
    }
}
