/*
 * Glide request listener that marks one image of a PhotoDetailsAdapter as loaded once its drawable
 * is ready. Each instance is bound to an adapter, a position in its images list and an expected
 * resource kind. Both callbacks return false, so Glide still does its own handling of the result.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {

    public final PhotoDetailsAdapter host;

    public final int index;

    public ImageLoadListener(PhotoDetailsAdapter host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.index = position;
    }

    /**
     * Expected type of the loaded resource: 0 for {@link GifDrawable}, anything else for {@link Drawable}.
     */
    public final int kind;

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets the target's own failure handling run; the image's isLoaded flag is
        // left unchanged.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource) {

        int position = index;
        PhotoDetailsAdapter adapter = host;

        // Both branches set the same flag; kind 0 also casts to GifDrawable, which throws
        // ClassCastException for any other drawable.
        switch (kind) {
            case 0:
                GifDrawable loadedResource = (GifDrawable) resource;
                // The index must be within adapter.images, otherwise get throws before the flag is
                // set.
                adapter.images.get(position).isLoaded = true;
                break;
            default:
                Drawable drawable = resource;
                adapter.images.get(position).isLoaded = true;
                break;
        }
        // False lets the request put the resource into its target.
        return false;
    }

}
