package app.stories.camera;

import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity;

/**
 * Holds one CameraActivity reference, fixed at construction.
 */
public final class CameraActivityHolder {

    public final CameraActivity activity;

    public CameraActivityHolder(CameraActivity activity) {
        this.activity = activity;
    }
}
