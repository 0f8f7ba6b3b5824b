/*
 * Turns image data that is already in memory into a fetch result, chosen by kind. Kind 0 wraps a
 * Bitmap in a BitmapDrawable. Kind 1 copies a ByteBuffer into an ou.j_2 buffer and wraps it in a
 * q_2 source together with the cache directory. Any other kind returns the Drawable as given,
 * except that VectorDrawable and p_2 instances are first turned into a Bitmap by k1_2.k. Resources
 * and the cache directory come from the Context in the options' field a.
 */
package app.lookup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import r9.p_2;

import ra.q_2;

import app.diagnostics.k1_2;

public final class DrawableFetcher implements Fetcher {

    public final za.l_2 options;
    public final Object data;
    public final int kind;

    public DrawableFetcher(Object data, za.l_2 options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        int kind = this.kind;
        za.l_2 imageRequest = this.options;
        Object obj = this.data;
        switch (kind) {
            case 0:
                return new ApplicationComponent(new BitmapDrawable(imageRequest.a.getResources(), (Bitmap) obj), false, 2);
            case 1: {
                ou.j_2 buffer;
                // The finally block sets the ByteBuffer back to position 0 even if the write
                // throws, so the caller's buffer is left at its start whatever the write did to
                // it.
                try {
                    buffer = new ou.j_2();
                    buffer.write((ByteBuffer) obj);
                } finally {
                    ((Buffer) (ByteBuffer) obj).position(0);
                }

                Context context1 = imageRequest.a;
                Bitmap.Config[] configs = db.e_2.a;

                File cacheDir = context1.getCacheDir();
                // The cache directory is created before the source is built, and the boolean that
                // mkdirs returns is ignored, so a directory that already exists is fine.
                cacheDir.mkdirs();
                q_2 fileSource = new q_2(buffer, cacheDir, null);
                return new AttachmentDao(fileSource, null, 2);
            }
            default: {
                Drawable drawable = (Drawable) obj;
                Bitmap.Config[] configs2 = db.e_2.a;
                boolean z = false;
                if ((drawable instanceof VectorDrawable) || (drawable instanceof p_2)) {
                    z = true;
                }
                if (z) {
                    Bitmap bitmap = k1_2.k(drawable, imageRequest.b, imageRequest.d, imageRequest.e, imageRequest.f);
                    drawable = new BitmapDrawable(imageRequest.a.getResources(), bitmap);
                }
                // The flag passed along is true only when the drawable was converted to a bitmap,
                // and false when it is returned as given.
                return new ApplicationComponent(drawable, z, 2);
            }
        }
    }
}
