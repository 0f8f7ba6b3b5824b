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

    /** Crash reports name the signed-in user (settings load); nothing is recorded while disabled. */
    fun setUserId(userId: String) {
        val proxy = crashProxy as CrashlyticsLog
        if (proxy.enabled) {
            proxy.crashlytics.setUserId(userId)
        }
    }

}
