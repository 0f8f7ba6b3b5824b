package app.channel.ui;

import app.content.FileUpload;

/**
 * Callback that receives one FileUpload.
 */
public interface ActionCallback {
   void onAction(FileUpload upload);
}
