/*
 * Callback that receives the FileUpload being dismissed when a dismissal happens.
 */
package app.channel.ui;

import app.content.FileUpload;

public interface ActionCallback {
   void onDismiss(FileUpload upload);
}
