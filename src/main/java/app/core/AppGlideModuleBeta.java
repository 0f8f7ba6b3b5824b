package app.core;

public final class AppGlideModuleBeta extends com.bumptech.glide.e_2 {
    public static final AppGlideModuleBeta INSTANCE = new AppGlideModuleBeta();
}
