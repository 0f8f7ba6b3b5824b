/*
 * Glide bitmap listener that absorbs load failures and leaves successful loads to Glide's normal
 * handling.
 */
package image.loader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class QuietImageListener
        implements RequestListener<Bitmap> {

    /**
     * Returning true marks the failure as handled, so Glide does not pass it on to the target and
     * the target's failure handling is skipped.
     */
    public final boolean onLoadFailed(GlideException glideException, Object model,
            Target target, boolean isFirstResource) {
        return true;
    }

    public final boolean onResourceReady(
            Bitmap resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        // Not handled here: Glide puts the resource on the target.
        return false;
    }
}
