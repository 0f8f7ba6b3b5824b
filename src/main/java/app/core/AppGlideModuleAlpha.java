/*
 * Exposes one shared instance of this UiHelpers subclass through INSTANCE.
 */
package app.core;

public final class AppGlideModuleAlpha extends com.bumptech.glide.UiHelpers {
    public static final AppGlideModuleAlpha INSTANCE = new AppGlideModuleAlpha();
}
