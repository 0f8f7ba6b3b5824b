/*
 * Collects Android compatibility helpers. They extract frames from MediaMetadataRetriever, resolve
 * a size against PixelSize, create asynchronous Handlers and post a delayed retry. The frame
 * helpers pass a preferred Bitmap.Config only on API 30 and above; below that the config argument
 * is ignored and the platform default applies.
 */
package app.threading;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import events.CallState;

import kotlin.NoWhenBranchMatchedException;

import size.PixelSize;

public abstract class MediaUtils {
    public static final Bitmap getScaledFrameAtTimeCompat(MediaMetadataRetriever mediaMetadataRetriever, long j, int i, int i2, int i3, Bitmap.Config config) {
        // BitmapParams and the overloads that take it exist only from API 30, and the config is a
        // preference, not a guarantee.
        if (Build.VERSION.SDK_INT >= 30) {
            MediaMetadataRetriever.BitmapParams bitmapParams = new MediaMetadataRetriever.BitmapParams();
            bitmapParams.setPreferredConfig(config);
            return mediaMetadataRetriever.getScaledFrameAtTime(j, i, i2, i3, bitmapParams);
        }
        return mediaMetadataRetriever.getScaledFrameAtTime(j, i, i2, i3);
    }

    public static final Bitmap getFrameAtTimeCompat(MediaMetadataRetriever mediaMetadataRetriever, long j, int i, Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 30) {
            MediaMetadataRetriever.BitmapParams bitmapParams = new MediaMetadataRetriever.BitmapParams();
            bitmapParams.setPreferredConfig(config);
            return mediaMetadataRetriever.getFrameAtTime(j, i, bitmapParams);
        }
        return mediaMetadataRetriever.getFrameAtTime(j, i);
    }

    /**
     * Returns a PixelSize's own value. Otherwise i picks an extreme: 1 gives Integer.MIN_VALUE, 2
     * gives Integer.MAX_VALUE, 0 throws NullPointerException and any other value throws
     * NoWhenBranchMatchedException.
     */
    public static final int resolveSize(com.bumptech.glide.ValueHelpers coreHelpers, int i) {
        if (coreHelpers instanceof PixelSize) {
            return ((PixelSize) coreHelpers).value;
        }
        if (i == 0) {
            throw null;
        }
        i = i - 1;
        if (i != 0) {
            if (i == 1) {
                return Integer.MAX_VALUE;
            }
            throw new NoWhenBranchMatchedException();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Handler.createAsync exists only from API 28, so callers must ensure that level first, as
     * MainThreadExecutorImpl.createHandler does before calling createAsyncHandler.
     */
    public static Handler createAsyncHandlerFallback(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static boolean postRetry(Handler handler, CallState callState) {
        // The string token lets Handler.removeCallbacksAndMessages cancel pending retries. The
        // callState runs after 500 ms, and false means the message could not be queued.
        return handler.postDelayed(callState, "retry_token", 500);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
