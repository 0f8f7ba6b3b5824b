package allapps

/**
 * The feed tab a screen opens on (extra "selectedFeedTab"; SwitchObserver puts it as FeedTab).
 * Entries are the ones the code names; each stands for the app key of its tab.
 */
enum class AppKey(val value: String) {
    USER_PROFILE("user_profile"),
    COMMUNITY_INFO("community_info"),
    PAGE_INFO("page_info");

    val key: String
        get() = value

    companion object {
        /** The tab for an app key; null for apps without a tab entry here. */
        @JvmStatic
        fun fromXDeviceString(key: String?): AppKey? = entries.firstOrNull { it.value == key }
    }
}
