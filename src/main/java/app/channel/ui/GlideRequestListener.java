package app.channel.ui;

import android.view.ViewGroup;

import app.views.GifPreviewView;
import com.bumptech.glide.load.engine.GlideException;
import com.quaranix.messenger.android.views.AttachmentWithPreview;
import hb.DataSource;
import lx.Logger;
import sb.GifDrawable;
import xb.RequestListener;
import yb.Target;

import java.util.ArrayList;

/**
 * Glide listener for GIF previews; type 0 is bound to a GifPreviewView and any other type to an
 * AttachmentWithPreview.
 */
public final class GlideRequestListener implements RequestListener {
   public final int type;
   public final ViewGroup view;

   public GlideRequestListener(ViewGroup view, int type) {
      this.type = type;
      this.view = view;
   }

   public final boolean applyResource(GifDrawable drawable) {
      int type = this.type;
      ViewGroup view = this.view;
      switch (type) {
         case 0:
            {
               Logger.tree.log("onResourceReady");
               GifPreviewView gifView = (GifPreviewView) view;
               // Three loops, after which the end callback shows the play button again.
               drawable.loopCount = 3;
               DrawableResourceTarget callback = new DrawableResourceTarget(gifView, 0);
               // The callback list is created lazily, so it has to be set up before the first add.
               if (drawable.animationCallbacks == null) {
                  drawable.animationCallbacks = new ArrayList<>();
               }
               drawable.animationCallbacks.add(callback);
               // Returning false lets Glide carry on and set the resource on its target.
               return false;
            }
         default:
            {
               Logger.tree.log("onResourceReady");
               AttachmentWithPreview preview = (AttachmentWithPreview) view;
               drawable.loopCount = 3;
               DrawableResourceTarget callback = new DrawableResourceTarget(preview, 1);
               if (drawable.animationCallbacks == null) {
                  drawable.animationCallbacks = new ArrayList<>();
               }
               drawable.animationCallbacks.add(callback);
               return false;
            }
      }
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Target target) {
      switch (this.type) {
         case 0:
            Logger.tree.error(e);
            // Failures are only logged; false lets Glide apply its own error handling.
            return false;
         default:
            Logger.tree.error(e);
            return false;
      }
   }

   @Override
   public final void onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
         boolean isFirstResource) {
      switch (type) {
         case 0:
            {
               // The cast throws if the loaded resource is not a GifDrawable.
               applyResource((GifDrawable) resource);
               return;
            }
         default:
            {
               applyResource((GifDrawable) resource);
               return;
            }
      }
   }
}
