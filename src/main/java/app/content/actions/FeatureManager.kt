package app.content.actions

import app.db.migration.SharedPrefsStorage

/**
 * Every check reads preferences when called, so changes take effect without recreating this
 * manager.
 */
public class FeatureManager(val sharedPrefsStorage: SharedPrefsStorage) {
    /** The user's global permissions (the checks below read them). */
    fun getPermissions() = sharedPrefsStorage.globalPermissions

    fun hasColleagueList(): Boolean =
        sharedPrefsStorage.globalPermissions.contains("ACCESS_COLLEAGUE_LIST") && hasNotifications()

    val hasColleagueListAccess: Boolean
        get() = sharedPrefsStorage.globalPermissions.contains("ACCESS_COLLEAGUE_LIST") && isCoreHost

    fun hasPagesAndNews(): Boolean = sharedPrefsStorage.run {
        // backend versions that support pages
        val pagesVersion = backendVersion
        val supportsPages = pagesVersion != null && when (pagesVersion.major) {
            // && binds before ||: 14.5.1 and 14.6.0 pass, 14.5.0 fails. Majors 15 and 16.0.0 fail;
            // 17 and later pass.
            14 -> pagesVersion.minor >= 5 && pagesVersion.patch >= 1 || pagesVersion.minor >= 6
            16 -> pagesVersion.minor >= 0 && pagesVersion.patch >= 1 || pagesVersion.minor >= 1
            else -> pagesVersion.major >= 17
        }
        // A null backend version means no pages and no news.
        if (!supportsPages) {
            false
        } else {
            // backend versions that also support news
            val newsVersion = backendVersion
            // News needs 14.11+, 18.4+ or 19+; supported pages versions like 16.x or 18.0 fall
            // back to the pages permission alone.
            val supportsNews = newsVersion != null && when (newsVersion.major) {
                14 -> newsVersion.minor >= 11
                18 -> newsVersion.minor >= 4
                else -> newsVersion.major >= 19
            }
            if (supportsNews) {
                this.globalPermissions.contains("ACCESS_PAGES") && this.globalPermissions.contains(
                    "ACCESS_NEWS"
                )
            } else {
                this.globalPermissions.contains("ACCESS_PAGES")
            }
        }
    }

    public fun hasNotifications(): Boolean =
        sharedPrefsStorage.globalPermissions.contains("ACCESS_NOTIFICATIONS") &&
            sharedPrefsStorage.backendVersion.let { version ->
                version != null && (version.major >= 29 || version.major == 28 && version.minor >= 1)
            }

    public fun hasPersonalTimeline(): Boolean =
        sharedPrefsStorage.globalPermissions.contains("ACCESS_PERSONAL_TIMELINE") &&
                (sharedPrefsStorage.globalPermissions.contains("ENGAGE_TIMELINE_ENABLED") || isHomeAppEnabled)

    /** Comments are open to the user (CREATE_COMMENT among the global permissions). */
    fun isCommentsEnabled(): Boolean = sharedPrefsStorage.canCreateComment

    /** Comment rows offer replies (sub-comments); no gate in the first commit. */
    fun isCommentExpansionEnabled(): Boolean = true

    /** The comments screen opens the keyboard when commenting is permitted; no gate in the first commit. */
    fun isEnabled(): Boolean = true

    public fun isShareEnabled(): Boolean =
        sharedPrefsStorage.globalPermissions.contains("CREATE_SHARE")

    // The feeds' stories button (HomeFeedsFragment) asks in this form.
    fun isStoriesFeatureEnabled() = isStoriesEnabled

    val isStoriesEnabled: Boolean
        get() = sharedPrefsStorage.rxPreferences.booleanPref("engage_stories_enabled", false).get()

    val isBackendVersion20OrLater: Boolean
        get() = sharedPrefsStorage.backendVersion.let { version -> version != null && version.major >= 20 }

    fun isPollsEnabled(): Boolean = sharedPrefsStorage.run {
        rxPreferences.booleanPref("key_timeline_polls", false).get() &&
            globalPermissions.contains(
                "CREATE_POLL_TIMELINE_ITEM"
            )
    }

    fun isJitTranslationEnabled(): Boolean =
        sharedPrefsStorage.rxPreferences.booleanPref("jit_translation", false).get()

    val isBlogArticleJitTranslation: Boolean
        get() = sharedPrefsStorage.rxPreferences.booleanPref("blog-article-jit-translation", false).get()

    val isPersonalizedDashboard: Boolean
        get() = sharedPrefsStorage.run {
            // Staging hosts always get the personalized dashboard, whatever the preference says.
            rxPreferences.booleanPref("personalized_dashboard", false).get() ||
                STAGING_HOSTS.any { s -> s.matches(domain) }
        }

    fun isReactionsEnabled(): Boolean = sharedPrefsStorage.run {
        canLike && rxPreferences.booleanPref("social_reactions", false).get()
    }

    /** The like topic a comment target subscribes to: reactions (true) or plain likes (subscriptionDestination's flag). */
    fun subscriptionMode(): Boolean = isReactionsEnabled()

    val isHomeAppEnabled: Boolean
        get() = isStoriesEnabled && !sharedPrefsStorage.rxPreferences.booleanPref("home_app", false).get()

    val isCoreHost: Boolean
        get() = CORE_HOSTS.any { s -> s.matches(sharedPrefsStorage.domain) }

    fun isSubscribeEnabled(): Boolean = true // no body in the first commit
    fun isConfigured(): Boolean = true // the feeds' stories tab (AppTabsFunction): no body in the first commit

    // The article screen's names (ArticleDetailsHandler): its settings, the subscribe button.
    val config get() = FeatureConfig(sharedPrefsStorage)
    fun canSubscribe() = isSubscribeEnabled()

    fun isBookmarkEnabled(): Boolean =
        sharedPrefsStorage.rxPreferences.booleanPref("key_bookmark", false).get()

    fun hasWorkspaces(): Boolean = sharedPrefsStorage.run {
        // Workspaces, like pages below, are hidden while the home app is enabled.
        globalPermissions.contains("ACCESS_WORKSPACES") && !isHomeAppEnabled
    }

    /** Whether the signed-in user holds [permission] among the global permissions. */
    fun hasFeature(permission: String): Boolean = sharedPrefsStorage.globalPermissions.contains(permission)

    fun hasPages(): Boolean = sharedPrefsStorage.run {
        globalPermissions.contains("ACCESS_PAGES") && !isHomeAppEnabled
    }

    val isMobileStagingHost: Boolean
        get() = MOBILE_STAGING_HOSTS.any { it.matches(sharedPrefsStorage.domain) }

    /**
     * True for 18.9 and later in major 18, 20.3.4 or 20.4 and later, and 21 onward; 19.x and 18.0
     * to 18.8 give false.
     */
    fun isBackendVersion18OrLater(): Boolean = sharedPrefsStorage.backendVersion.let { version ->
        version != null && when (version.major) {
            18 -> version.minor >= 9
            20 -> version.minor == 3 && version.patch >= 4 || version.minor >= 4
            else -> version.major >= 21
        }
    }

    /** The settings view the chat box reads its switches from (featureManager.settings). */
    val settings: FeatureManager
        get() = this

    fun isAttachmentUploadDisabled(): Boolean = sharedPrefsStorage.isChatFileUploadBlocked

    fun canUploadAttachments(): Boolean = !isAttachmentUploadDisabled()

    // The details screen's gates: no gate in the first commit.
    fun isSubscriptionEnabled(): Boolean = isSubscribeEnabled()
    fun isSocialDetailsEnabled(): Boolean = true
    fun isSocialEnabled(): Boolean = isSocialDetailsEnabled() // the file screen's name
    val isTranslationEnabled: Boolean get() = isJitTranslationEnabled()
    fun isTimeTrackingEnabled(): Boolean = true
    fun isLikeFeatureEnabled(): Boolean = true

    /** The channel list's mute and pin actions: no gate in the first commit, so they stay on. */
    fun isMuteEnabled(): Boolean = true

    fun isPinEnabled(): Boolean = true

    // The channel list's selection (ChannelsFragment): no gate in the first commit.
    fun isChannelsEnabled(): Boolean = true

    fun isSearchEnabled(): Boolean = true

    fun shouldShowCreditsRow(): Boolean = true // the about screen's credits row: no body in the first commit

    // The channel screens' names for the same switches.
    fun canMuteChannel(): Boolean = isMuteEnabled()

    fun canPinChannel(): Boolean = isPinEnabled()

    /** The home contacts screen's new-colleagues strip; no gate in the first commit. */
    fun isNewColleaguesEnabled(): Boolean = true

    val isUsageAvailable: Boolean
        get() = sharedPrefsStorage.rxPreferences.booleanPref("key_usage_available", false).get()

    /** CoyoApplication's gate for ChatSyncer.rebuildEncryptedModels: no body in the first commit */
    fun isDatabaseMigrationEnabled(): Boolean = false

    val isTimelineButtonAtEnd: Boolean
        get() = sharedPrefsStorage.rxPreferences.booleanPref("timeline_button_at_en", true).get()

    val canCommentOnComment: Boolean
        get() = sharedPrefsStorage.rxPreferences.booleanPref("comment_on_comment_available", false).get()

    /**
     * Needs the preference flag and both landing-page and homepages permissions.
     */
    fun hasHomePages(): Boolean = sharedPrefsStorage.run {
        rxPreferences.booleanPref("engage_home_pages_permission_enabled", false).get() && globalPermissions.contains(
            "ACCESS_LANDING_PAGES"
        )
    } && sharedPrefsStorage.globalPermissions.contains("ENGAGE_HOMEPAGES_ENABLED")

    public companion object {
        private val ENGAGE_HOSTS_ALL: List<Regex> = listOf(
            Regex(".*\\.cloud\\.example"),
            Regex("tenant-one\\.staging\\.example"),
            Regex("android-ui-tests\\.staging\\.example"),
            Regex("mobile\\.staging\\.example"),
            Regex("next\\.staging\\.example"),
            Regex("next-stories.staging\\.example"),
            Regex("xxl\\.staging\\.example"),
            Regex(".*\\.test\\.example")
        )

        // The hosts that ContactsSyncTask fetches the zipped users list for (ContactsZipSync's node host map) and
        // GlobalSearchViewModel enables the new global search on.
        val domainPatterns: List<Regex> = listOf(
            Regex("portal.customer-a.example"),
            Regex("intranet.customer-b\\.example"),
            Regex("node0\\.platform\\.example"),
            Regex("mobiletest\\.vendor\\.example")
        )

        // Core hosts are the core platform host plus every engage host, frozen into a read-only
        // list.
        private val CORE_HOSTS: List<Regex> =
            mutableListOf(Regex("core\\.platform\\.example")).apply {
                addAll(ENGAGE_HOSTS_ALL)
            }.toList()

        private val STAGING_HOSTS: List<Regex> = listOf(
            Regex("mobile\\.staging\\.example"),
            Regex("dev-one\\.staging\\.example"),
            Regex("core\\.platform\\.example"),
            Regex("next\\.staging\\.example")
        )

        private val MOBILE_STAGING_HOSTS: List<Regex> = listOf(
            Regex("mobile\\.staging\\.example")
        )
    }

    /** An item's permissions as its details screen observes them. */
    fun observePermissions(item: app.content.TimelineItemWithAttachment?): androidx.lifecycle.LiveData<Any?> =
        androidx.lifecycle.MutableLiveData(item?.timelineItem?.permissions)
}
