/*
 * Click handler for an audio attachment row: every click, whatever the type, asks the holder to
 * load the attachment of the item given at construction.
 */
package app.channel.ui;

import android.view.View;

import app.db.migration.AttachmentMessageItem;

public final class ClickListener implements View.OnClickListener {
   public final int type;
   public final AudioAttachmentHolder holder;
   public final AttachmentMessageItem item;

   public ClickListener(AudioAttachmentHolder holder, AttachmentMessageItem item, int type) {
      this.type = type;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      AudioAttachmentHolder holder = this.holder;
      // The item is fixed when the listener is made, so a rebound row needs a new listener to load
      // its new attachment.
      AttachmentMessageItem item = this.item;
      switch (type) {
      case 0:
         holder.loadAttachment(item.getAttachment());
         return;
      default:
         holder.loadAttachment(item.getAttachment());
         return;
      }
   }
}
