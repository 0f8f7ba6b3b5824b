package app.ui.bindings;

import functions.Function0;

import launchers.Launcher;

import stdlib.Unit;

/**
 * kind selects what the single launcher receives: 0 the camera permission name, 1 an image MIME
 * filter, any other value a match-all MIME filter.
 */
public final class PickerLauncherAction implements Function0 {
    public final Launcher $galleryLauncher;
    public final int kind;

    public PickerLauncherAction(Launcher launcher, int kind) {
        this.kind = kind;
        this.$galleryLauncher = launcher;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Launcher launcher = this.$galleryLauncher;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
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
