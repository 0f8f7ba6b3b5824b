/*
 * Launches the captured ActivityResultLauncher with an input chosen by kind, then returns Unit.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class PickerLauncherAction implements Function0 {
    public final ActivityResultLauncher $galleryLauncher;
    /**
     * 0 passes the camera permission name, 1 an image MIME pattern, and any other value a pattern
     * matching every type.
     */
    public final int kind;

    public PickerLauncherAction(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.$galleryLauncher = launcher;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActivityResultLauncher launcher = this.$galleryLauncher;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The launcher must accept a String input.
                launcher.launch("android.permission.CAMERA");
                return unit;
            case 1:
                launcher.launch("image/*");
                return unit;
            default:
                launcher.launch("*/*");
                return unit;
        }
    }
}
