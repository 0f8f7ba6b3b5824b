/*
 * Glide listener for GIF loads in media attachments. On success it logs, limits the GIF to three
 * loops and registers a DrawableResourceTarget that shows the view's play button once the looping
 * ends; on failure it logs the exception. Both paths return false, so Glide still delivers the
 * result to its target as usual.
 */
package app.channel.ui;

import android.view.ViewGroup;

import app.views.MediaAttachmentView;
import com.bumptech.glide.load.engine.GlideException;
import com.quaranix.messenger.android.views.AttachmentWithPreview;
import com.bumptech.glide.load.DataSource;
import app.logging.Logger;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideRequestListener implements RequestListener<GifDrawable> {
   public final int type;
   public final ViewGroup view;

   public GlideRequestListener(ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   /**
    * Type 0 expects a MediaAttachmentView and registers a target of type 0; any other type expects
    * an AttachmentWithPreview and uses target type 1, which matches DrawableResourceTarget's
    * cases.
    */
   public final boolean applyResource(GifDrawable drawable) {
      int type = this.type;
      ViewGroup view = this.view;
      switch (type) {
         case 0:
            {
               Logger.log("onResourceReady");
               MediaAttachmentView gifView = (MediaAttachmentView) view;
               // With a loop count of 3 the GIF stops after three plays, and that is when the
               // registered callback's onAnimationEnd runs.
               drawable.setLoopCount(3);
               DrawableResourceTarget callback = new DrawableResourceTarget(gifView, 0);
               drawable.registerAnimationCallback(callback);
               return false;
            }
         default:
            {
               Logger.log("onResourceReady");
               AttachmentWithPreview preview = (AttachmentWithPreview) view;
               drawable.setLoopCount(3);
               DrawableResourceTarget callback = new DrawableResourceTarget(preview, 1);
               drawable.registerAnimationCallback(callback);
               return false;
            }
      }
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      switch (this.type) {
         case 0:
            Logger.error(e);
            return false;
         default:
            Logger.error(e);
            return false;
      }
   }

   @Override
   public final boolean onResourceReady(GifDrawable resource, Object model, Target target, DataSource dataSource,
         boolean isFirstResource) {
      switch (type) {
         case 0:
            {
               return applyResource(resource);
            }
         default:
            {
               return applyResource(resource);
            }
      }
   }
}
