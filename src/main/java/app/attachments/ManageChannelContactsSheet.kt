package app.attachments

import app.db.migration.SharedPrefsStorage
import app.di.SettingsFactory
import app.wiki.HiltInjectableFragment

/**
 * The bottom sheet a channel's member row opens (ActionDispatcher kind 3: arguments "channel", "contact",
 * "recreateHomeActivity"); HiltInjectableFragment kind 1 injects it.
 */
class ManageChannelContactsSheet : HiltInjectableFragment(1) {
    lateinit var navigatorFactory: SettingsFactory

    lateinit var sharedPrefsStorage: SharedPrefsStorage
}
