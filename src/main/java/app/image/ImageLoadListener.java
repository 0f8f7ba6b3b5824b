package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.quaranix.messenger.android.io.persistence.data.ImageSource;

import load.DataSource;
import request.RequestListener;
import resource.Resource;
import target.Target;

/**
 * Marks the image at one adapter position as loaded once its resource is ready, using kind to
 * choose the cast.
 */
public final class ImageLoadListener implements RequestListener {

    public final PhotoDetailsAdapter host;

    public final int index;

    public ImageLoadListener(PhotoDetailsAdapter host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.index = position;
    }

    /**
     * Expected type of the loaded resource: 0 for {@link Resource}, anything else for {@link Drawable}.
     */
    public final int kind;

    @Override
    public boolean onLoadFailed(GlideException e, Target target) {
        // Returning false lets the load's own failure handling run; the image stays not loaded.
        return false;
    }

    @Override
    public void onResourceReady(Object resource, Object model, Target target,
                                DataSource dataSource, boolean isFirstResource) {

        int position = index;
        PhotoDetailsAdapter adapter = host;

        // Both branches set the same flag; the cast only checks that the resource type matches
        // kind, and a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                Resource loadedResource = (Resource) resource;
                ((ImageSource) adapter.images.get(position)).isLoaded = true;
                break;
            default:
                Drawable drawable = (Drawable) resource;
                ((ImageSource) adapter.images.get(position)).isLoaded = true;
                break;
        }
    }

}
