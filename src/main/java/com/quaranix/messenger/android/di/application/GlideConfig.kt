package com.quaranix.messenger.android.di.application

import android.content.Context
import com.bumptech.glide.Glide
import component.SingletonComponentImpl
import hilt.ApplicationComponent
import http.HttpClient
import imaging.AppModuleBase
import imaging.HttpLoaderFactory
import registry.ComponentRegistry

/**
 * Glide calls this once at startup to install the HTTP loader, so all image requests share the
 * client from the singleton component.
 */
class GlideConfig : AppModuleBase() {
    override fun registerComponents(context: Context, glide: Glide, registry: ComponentRegistry) {
        val appEntryPoint = ApplicationComponent.get(context, GlideEntryPoint::class.java)
        // The entry point is backed by the singleton component, which holds the client provider.
        registry.register(HttpLoaderFactory((appEntryPoint as SingletonComponentImpl).httpClientProvider.get() as HttpClient))
    }

    /**
     * Empty marker used only to look up the application-level entry point.
     */
    interface GlideEntryPoint
}
