/*
 * Exposes one shared instance of this UiHelpers subclass through INSTANCE.
 */
package app.core;

public final class AppGlideModuleBeta extends com.bumptech.glide.UiHelpers {
    public static final AppGlideModuleBeta INSTANCE = new AppGlideModuleBeta();
}
