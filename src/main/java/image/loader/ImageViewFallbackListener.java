/*
 * Glide request listener that swaps an image for a text fallback. A failed load hides the image
 * and shows the given text, and a successful load shows the image and hides the text again. The
 * text view may be null, in which case only the image's visibility changes.
 */
package image.loader;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class ImageViewFallbackListener
        implements RequestListener<Drawable> {

    public final ImageView imageView;
    public final TextView fallbackView;
    public final String fallbackText;

    public ImageViewFallbackListener(
            ImageView imageView,
            TextView textView,
            String fallbackText) {
        this.imageView = imageView;
        fallbackView = textView;
        this.fallbackText = fallbackText;
    }

    /**
     * Returning true tells Glide the failure is handled, so the target's own failure handling,
     * such as an error drawable, is skipped.
     */
    public final boolean onLoadFailed(GlideException glideException, Object model,
            Target target, boolean isFirstResource) {
        // INVISIBLE, not GONE: the image keeps its layout space while hidden.
        imageView.setVisibility(View.INVISIBLE);
        // Read into a local and null-checked because the fallback view is optional; with null only
        // the image is hidden.
        TextView textView = fallbackView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(fallbackText);
        }
        return true;
    }

    public final boolean onResourceReady(
            Drawable resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        // The fallback is hidden again in case a previous load failed.
        imageView.setVisibility(View.VISIBLE);
        // With no fallback view only the image is made visible.
        TextView textView = fallbackView;
        if (textView != null) {
            textView.setVisibility(View.INVISIBLE);
        }
        // Not handled here: Glide puts the resource on the target.
        return false;
    }
}
