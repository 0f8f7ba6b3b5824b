/*
 * Exposes one shared instance of this UiHelpers subclass through INSTANCE.
 */
package app.core;

public final class AppGlideModuleGamma extends com.bumptech.glide.UiHelpers {
    public static final AppGlideModuleGamma INSTANCE = new AppGlideModuleGamma();
}
