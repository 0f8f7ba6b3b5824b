package app.core;

public final class AppGlideModuleGamma extends com.bumptech.glide.e_2 {
    public static final AppGlideModuleGamma INSTANCE = new AppGlideModuleGamma();
}
