/*
 * Animation-end callback for animated drawables, chosen by type: type 0 reveals a
 * MediaAttachmentView's GIF play button, type 1 reveals an AttachmentWithPreview's play button,
 * and any other type tints the finished drawable with a MaterialCheckBox's button tint list.
 */
package app.channel.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.views.MediaAttachmentView;
import com.quaranix.messenger.android.views.AttachmentWithPreview;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class DrawableResourceTarget extends Animatable2Compat.AnimationCallback {
   public final int type;
   public final View view;

   public DrawableResourceTarget(View view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      int type = this.type;
      View view = this.view;
      // The view is cast at callback time, so the type must match the view passed in.
      switch (type) {
         case 0:
            ((MediaAttachmentView) view).getGifPlayButton().setVisibility(View.VISIBLE);
            return;
         case 1:
            ((AttachmentWithPreview) view).getBinding().playButton.setVisibility(View.VISIBLE);
            return;
         default:
            {
               ColorStateList tintList = ((MaterialCheckBox) view).getButtonTintList();
               // When the checkbox has no tint list, the drawable is left untinted.
               if (tintList != null) {
                  DrawableCompat.setTintList(drawable, tintList);
               }
               return;
            }
      }
   }
}
