package app.di2

import android.os.Build
import android.util.Base64
import android.view.View
import androidx.camera.video.internal.encoder.EncodeException
import fetch.ChunkedFetchCallback
import app.sync.FileMetaData
import java.lang.reflect.Field
import java.lang.reflect.Method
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
 * Most interface members here are empty; only c and f carry behaviour. Moved verbatim out of CryptoUtils (library
 * bodies merged in by the shrinker; no app file calls them).
 */
class CryptoUtilsLibraryParts : n0.p_2, ox.a_2, t5.b_2, x8.n7_2, ya.f_2, z0.o_2 {

    override fun a() {
    }

    override fun b(encodeException: EncodeException) {
    }

    override fun c(): Boolean {
        return true
    }

    override fun d() {
    }

    override fun e(errorHandler: d.b_2) {
    }

    /**
     * Matches only when the message names a destination and it equals the route key's value. A
     * missing destination never matches.
     */
    override fun f(routeKey: mx.e_2, message: nx.d_2): Boolean {
        val destination = message.b("destination")
        if (destination == null) {
            return false
        }
        return routeKey.a == destination
    }

    override fun g(listener: z0.j_2) {
    }

    override fun shutdown() {
    }

    companion object {

        /** Builds a copy of [fileMetaData]; bits 2, 4 and 8 of [mask] take the original's values. */
        @JvmStatic
        fun copyFileMetaData(fileMetaData: FileMetaData, fileName: String?, mimeType: String?, mask: Int) {
            val unknown = FileMetaData.UNKNOWN
            var name = fileName
            // Bit 2 set: the original's name replaces fileName.
            if ((mask and 2) != 0) {
                name = fileMetaData.fileName
            }
            var type = mimeType
            if ((mask and 4) != 0) {
                type = fileMetaData.mimeType
            }
            // The size is kept only when bit 8 is set; otherwise it is null.
            val size: Long? = if ((mask and 8) != 0) fileMetaData.size else null
            // Throws NullPointerException if the chosen name or type is null.
            FileMetaData(name!!, type!!, size)
        }

        /** Whether the code point belongs to one of the Unicode punctuation categories. */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Compares against the Character general-category constants returned by getType.
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /** Forces the view to rebuild its display list through hidden View members. */
        @JvmStatic
        fun recreateDisplayList(view: View) {
            try {
                // The reflective lookup runs once per process. isInitialized is set first, so a
                // failed lookup is never retried.
                if (!ChunkedFetchCallback.isInitialized) {
                    ChunkedFetchCallback.isInitialized = true
                    // Below API 28 the hidden members are fetched directly from View.
                    if (Build.VERSION.SDK_INT < 28) {
                        ChunkedFetchCallback.updateMethod =
                            View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        ChunkedFetchCallback.recreateField =
                            View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // From API 28 the hidden members are looked up reflectively through Class itself
                        ChunkedFetchCallback.updateMethod = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass)
                            .invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method
                        val getDeclaredField = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                        ChunkedFetchCallback.recreateField =
                            getDeclaredField.invoke(View::class.java, "mRecreateDisplayList") as Field
                    }
                    // Both members are non-public and must be made accessible before use.
                    ChunkedFetchCallback.updateMethod?.setAccessible(true)
                    ChunkedFetchCallback.recreateField?.setAccessible(true)
                }
                val field = ChunkedFetchCallback.recreateField
                // The flag is set first so that updateDisplayListIfDirty rebuilds the list instead
                // of reusing it.
                field?.setBoolean(view, true)
                val method = ChunkedFetchCallback.updateMethod
                method?.invoke(view)
            } catch (e: Throwable) {
                // Any failure is recorded in isFailed and swallowed, so the caller never sees an
                // exception.
                ChunkedFetchCallback.isFailed = true
            }
        }
    }
}
