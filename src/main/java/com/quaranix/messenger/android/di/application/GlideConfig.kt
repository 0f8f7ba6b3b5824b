/*
 * Replaces Glide's loader for URL images with an OkHttp-backed one, so image requests go through
 * the OkHttpClient held by the app's dependency graph.
 */
package com.quaranix.messenger.android.di.application

import android.content.Context
import com.bumptech.glide.Glide
import di.AppComponent
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.hilt.android.EntryPointAccessors
import java.io.InputStream
import okhttp3.OkHttpClient

class GlideConfig : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The client is resolved here, during Glide's initialization, rather than kept in a field.
        val appEntryPoint = EntryPointAccessors.fromApplication(context, GlideEntryPoint::class.java)
        // The entry point is backed by the singleton component, which holds the client provider.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory((appEntryPoint as AppComponent).okHttpClient.get() as OkHttpClient))
    }

    /**
     * Marker type for EntryPointAccessors; it declares no members, so the client is reached
     * through the AppComponent cast.
     */
    interface GlideEntryPoint
}
