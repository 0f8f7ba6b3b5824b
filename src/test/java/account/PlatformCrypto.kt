package account

import java.security.Provider
import java.security.Security

/**
 * Stands in for Android's platform security providers (tests only): on a device "PBEWithHmacSHA256AndAES_128" is
 * served by the platform's BouncyCastle (PBKDF2 with HMAC-SHA256); the JVM's SunJCE serves the name too but hands
 * back the raw password. Registers only that name, ahead of SunJCE, served by the platform's own class (android-all).
 */
object PlatformCrypto : Provider("PlatformCryptoStandIn", "1", "Android platform PBE key factory") {

    init {
        put("SecretKeyFactory.PBEWithHmacSHA256AndAES_128",
            "com.android.internal.org.bouncycastle.jcajce.provider.symmetric.PBEPBKDF2\$PBEWithHmacSHA256AndAES_128")
    }

    fun install() = Security.insertProviderAt(this, 1)

    fun remove() = Security.removeProvider(name)
}
