/*
 * Maps each UploadState ordinal to a case number in the order of the entries below: WAITING 1,
 * QUEUED 2, COPIED 3, UPLOADED 4, ERROR 5, UPLOADING 6; any other constant gives 0.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.model.UploadState;

public abstract class UploadStateSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$UploadState;

    static {
        int[] map = new int[UploadState.values().length];
        // Each store is guarded by NoSuchFieldError, so the table still builds if a constant is
        // gone at run time, and that slot stays 0.
        try {
            map[UploadState.WAITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UploadState.QUEUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UploadState.COPIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[UploadState.UPLOADED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[UploadState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[UploadState.UPLOADING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$UploadState = map;
    }
}
