/*
 * Manages the app lock password. It picks the required complexity, prepares a salt and IV, and
 * encrypts the password into preferences. It can decrypt the stored password again and exposes the
 * biometric permission flags. savePassword and decryptPassword share the stored salt, IV and key
 * version. decryptPassword first migrates entries below version 1 by decrypting them the old way
 * and re-saving through savePassword.
 */
package com.quaranix.messenger.android.feature.settings.password

import app.content.actions.BaseViewModel
import android.util.Base64
import androidx.core.content.edit
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.TranslationsRepository
import app.settings.SessionTimeoutManager
import app.biometric.PasswordStrength
import app.di2.CryptoUtils
import common.FormattedText
import common.SessionManager
import app.errors.ErrorStateViewModel
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import io.reactivex.disposables.CompositeDisposable
import app.db.migration.SharedPrefsStorage
import app.core.JsonMapParser
import app.core.FormViewModel

class SecurityViewModel(
    val sharedPrefsStorage: SharedPrefsStorage,
    private val encryption: CryptoUtils,
    val logoutUseCase: SessionManager,
    @JvmField
    val appLockTimeOutDelegate: SessionTimeoutManager,
    val errorHandler: ErrorStateViewModel,
    private val translationsRepository: TranslationsRepository,
) : BaseViewModel(translationsRepository) {
    /**
     * Cleared in onCleared, so subscriptions end with the view model.
     */
    val disposables = CompositeDisposable()
    val liveData = MediatorLiveData<Any>()
    val passwordComplexity = MutableLiveData<PasswordStrength>()
    /**
     * hasPassword and allowBiometrics are fixed in init and do not follow later preference
     * changes.
     */
    val hasPassword: Boolean
    val allowBiometrics: Boolean

    init {
        // The admin restriction's complexity applies only while no timeout preference is stored.
        // Otherwise the user's own choice is used, defaulting to "LOW".
        val appPasswordComplexity = if (
            sharedPrefsStorage.isRestrictionAppLock && !appLockTimeOutDelegate.hasStoredPreference()
        ) {
            sharedPrefsStorage.restrictionAppPasswordComplexity
        } else {
            sharedPrefsStorage.rxPreferences.stringPref("key_users_password_complexity", "LOW").get() }
        // valueOf needs the stored string to match a PasswordStrength constant name exactly.
        passwordComplexity.value =
            PasswordStrength.valueOf(appPasswordComplexity)
        // Generate salt and IV once, before any lock password has been stored
        if (sharedPrefsStorage.encryptedLockPassword.isEmpty()) {
            // A new salt and IV are made only while no password is stored, so existing ciphertext
            // keeps the pair it was made with. Both are rewritten together, so they always match
            // each other.
            if (
                sharedPrefsStorage.encryptedSalt.isEmpty() ||
                sharedPrefsStorage.encryptedIv.isEmpty()
            ) {
                val saltValue = JsonMapParser.randomString(20)
                // savePassword uses the bytes of this 16-character string as the cipher IV.
                val ivValue = JsonMapParser.randomString(16)
                sharedPrefsStorage.preferences.edit {
                    putString("key_encrypted_salt", saltValue)
                    putString("key_encrypted_iv", ivValue)
                }
            }
        }
        hasPassword = sharedPrefsStorage.encryptedLockPassword.isNotEmpty()
        val rxPrefs = sharedPrefsStorage.rxPreferences
        allowBiometrics = rxPrefs.booleanPref("key_restriction_allow_biometrics", false).get()
    }

    /**
     * Unlike allowBiometrics, this is read live on each access. It is true if either the admin
     * preference or forced biometric unlock is on.
     */
    val isBiometricsAllowed: Boolean
        get() {
            val pref =
                this.sharedPrefsStorage.rxPreferences.booleanPref("key_restriction_allow_biometrics", false)
            val restrictedByAdmin = pref.get()
            val forced = this.sharedPrefsStorage.isForcedBiometricUnlock
            return restrictedByAdmin || forced
        }

    /** The newer biometric flow (an options dialog after a failed prompt) is off: the older flow runs. */
    val newBiometricsFlag = FeatureFlag(false)

    class FeatureFlag(private val enabled: Boolean) {
        fun isEnabled() = enabled
    }

    /** The unlock screen prompts for biometrics by itself (no setting turns that off). */
    val autoBiometricPrompt: Boolean = true

    val isUnlockRedirectDisabled: Boolean = false

    fun isBiometricEnabled() = sharedPrefsStorage.isBiometricUnlockEnabled

    /** A new password must be at least as long as its complexity asks. */
    fun isValidPassword(password: String, minLength: Int) = password.length >= minLength

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Derives a 256-bit AES key from the password itself and the stored salt. It then encrypts
     * that same password with AES/GCM using the stored IV's bytes and Base64-encodes the result.
     * Because the key comes from the password, the stored value can only be read back given that
     * password.
     */
    fun savePassword(data: String){
        val encryptedIv =    sharedPrefsStorage.encryptedIv
        val encryptedSalt = sharedPrefsStorage.encryptedSalt
        val key = CryptoUtils.deriveKey(256, data, encryptedSalt, "PBEWithHmacSHA256AndAES_128")
            .let { SecretKeySpec(it, "AES") }
        val encryptedPassword = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(encryptedIv.toByteArray()))
            doFinal(data.toByteArray())
                .let { Base64.encodeToString(it, Base64.DEFAULT) }
        }

        sharedPrefsStorage.rxPreferences.apply {
            stringPref("key_encrypted_lock_password","").set(encryptedPassword)
            // passwordComplexity is set in init, so the !! holds unless something later sets it to
            // null.
            stringPref("key_users_password_complexity", "").set(passwordComplexity.value!!.name)
            // Version 1 marks the current scheme, so decryptPassword skips migration from then on.
            intPref("encryption_key_version").set(1)
        }

    }
    fun unlock2() {
        appLockTimeOutDelegate.unlock()
    }
    /**
     * The four numbers are the medium length, high length, upper-case count and digit count. Each
     * is wrapped in FormattedText with an empty array, in that order.
     */
    fun complexityRules(mediumLength: Int, highLength: Int, upperCase: Int, digitCount: Int) = FormViewModel(
        FormattedText(emptyArray(), mediumLength),
        FormattedText(emptyArray(), highLength),
        FormattedText(emptyArray(), upperCase),
        FormattedText(emptyArray(), digitCount),
        translationsRepository
    )

    /**
     * Returns the plaintext, or null when any step throws, such as a wrong password or missing
     * stored values.
     */
    fun decryptPassword(password: String): String? {
        val storage = sharedPrefsStorage
        try {
            val xx = storage.rxPreferences.intPref("encryption_key_version", 0).get()
            // Passwords stored with the old key version are re-encrypted with the current scheme
            if (xx < 1) {
                val lockPassword: String =
                    storage.encryptedLockPassword
                val iv: String = storage.encryptedIv
                val salt: String =
                    storage.encryptedSalt
                savePassword(
                    CryptoUtils.decrypt(128, lockPassword, password, iv, salt, "PBKDF2WithHmacSHA1")
                )
            }
            // Re-read after the migration, because savePassword may have just replaced the stored
            // ciphertext.
            val lockPassword: String =
                storage.encryptedLockPassword
            val iv: String = storage.encryptedIv
            val salt: String =
                storage.encryptedSalt
            return CryptoUtils.decrypt(
                256,
                lockPassword,
                password,
                iv,
                salt,
                "PBEWithHmacSHA256AndAES_128"
            )
        } catch (error: Exception) {
            return null
        }
    }
}
