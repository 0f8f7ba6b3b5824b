package com.bumptech.glide;

import android.content.Context;
import com.quaranix.messenger.android.di.application.GlideConfig;

/**
 * The class Glide's annotation processor makes of the app's module: Glide looks it up by this name when it starts and
 * runs the app's GlideConfig (its loads through the app's client, which holds the session).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfig appGlideModule = new GlideConfig();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
