package com.quaranix.messenger.android.build

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: Robolectric creates the Application named in the manifest, then this starts the
 * launcher activity and prints its view tree. Left out of the normal test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.AppStartTest.App::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // As in start.AppStartTest: a device's empty restrictions bundle and the playback service's binder.
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.content.RestrictionsManager::class.java)).setApplicationRestrictions(android.os.Bundle())
        val service = Robolectric.buildService(com.quaranix.messenger.android.feature.home.news.MediaPlaybackService::class.java).create().get()
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, service.javaClass), service.onBind(android.content.Intent()))
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("com.quaranix.messenger.android.feature.main.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(launcher).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = RuntimeEnvironment.getApplication().let { org.robolectric.Shadows.shadowOf(it).nextStartedActivity }
        println("Launcher: ${activity.javaClass.name}, it starts: ${shown?.component?.className}")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
