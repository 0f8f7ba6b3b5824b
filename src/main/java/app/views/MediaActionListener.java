/*
 * Callbacks an input box uses for the camera, gallery, files and picked media.
 */
package app.views;

import android.net.Uri;

public interface MediaActionListener {
    void openCamera();

    void onMediaPicked(Uri uri);

    void openGallery();

    void openFiles();
}
