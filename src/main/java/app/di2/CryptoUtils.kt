/*
 * Decrypts an AES-GCM ciphertext using a key stretched from a password. decrypt first calls
 * deriveKey, which runs the named SecretKeyFactory algorithm over the password and the UTF-8 salt
 * for 2000 iterations. decrypt then wraps the derived bytes as an AES key, Base64-decodes the
 * input and decrypts it in one doFinal call. Neither function keeps state between calls. The
 * keyLength, salt, factory algorithm and IV text must match the ones used to encrypt.
 */
package app.di2

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app lock password's key derivation and decryption (SecurityViewModel); the graph's modules are instances.
 */
class CryptoUtils {

    companion object {

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
        )
        /**
         * A wrong password, salt or IV, or altered ciphertext, fails the GCM tag check in doFinal.
         * That failure surfaces as a BadPaddingException subclass, not as garbled text.
         */
        fun decrypt(
            keyLength: Int,
            textToDecryptBase64: String,
            password: String,
            iv: String,
            salt: String,
            secretAlgKey: String,
        ): String {
            // PBEKeySpec counts keyLength in bits, so 256 yields a 32-byte key. AES accepts only
            // 128, 192 or 256 bits, and any other size makes cipher.init throw
            // InvalidKeyException.
            val hashedKey = deriveKey(keyLength, password, salt, secretAlgKey)
            val aesKey = SecretKeySpec(hashedKey, "AES")
            // Base64.DEFAULT decoding tolerates line breaks. Input that is not Base64 throws
            // IllegalArgumentException, which is not among the declared exceptions.
            val decodedBytes = Base64.decode(textToDecryptBase64, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The IV comes from the string's bytes in the Charsets.UTF_8 charset, so a caller must pass
            // the same IV text that was used to encrypt.
            cipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
            val decryptedBytes = cipher.doFinal(decodedBytes)
            // The plaintext bytes are read with the platform default charset, whereas the IV and
            // salt are encoded as UTF-8.
            return String(decryptedBytes, Charset.defaultCharset())
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun deriveKey(keyLength: Int, password: String, salt: String, secretKeyFactoryType: String): ByteArray {
            // secretKeyFactoryType names the derivation algorithm. An unknown name throws
            // NoSuchAlgorithmException here, before the password is touched.
            val factory = SecretKeyFactory.getInstance(secretKeyFactoryType)
            val passwordChars = password.toCharArray()
            val saltBytes = salt.toByteArray(Charsets.UTF_8)
            // The iteration count is fixed at 2000, and changing it changes every derived key.
            // encoded gives the raw key bytes that decrypt wraps as an AES key.
            return factory.generateSecret(PBEKeySpec(passwordChars, saltBytes, 2000, keyLength)).encoded
        }
    }
}
