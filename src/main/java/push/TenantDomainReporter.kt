package push

import crash.CrashProxy
import logging.CrashlyticsLog

class TenantDomainReporter(val crashProxy: CrashProxy) {

    /**
     * Blank domains are skipped, so an empty or whitespace value never overwrites the key.
     */
    fun setTenantDomain(domain: String) {
        if (!domain.isBlank()) {
            // The cast throws ClassCastException for any other CrashProxy implementation.
            val proxy = crashProxy as CrashlyticsLog
            // Nothing is recorded while the proxy is disabled.
            if (proxy.enabled) {
                proxy.crashlytics.setCustomKey("TenantDomain", domain)
            }
        }
    }

    /** The user's crash-report switch (about screen): the log and Crashlytics' collection follow it. */
    fun setCrashlyticsEnabled(enabled: Boolean) {
        val proxy = crashProxy as CrashlyticsLog
        proxy.enabled = enabled
        proxy.crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }

    /** Crash reports name the signed-in user (settings load); nothing is recorded while disabled. */
    fun setUserId(userId: String) {
        val proxy = crashProxy as CrashlyticsLog
        if (proxy.enabled) {
            proxy.crashlytics.setUserId(userId)
        }
    }

}
