/*
 * Maps each PreviewStatus ordinal to a switch case number: SUCCESS 1, FAILED 2, CANNOT_PROCESS 3,
 * PROCESSING 4, and any other constant 0.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.model.receive.PreviewStatus;

public abstract class PreviewStatusSwitchMap {
   public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$PreviewStatus;

   static {
      int[] map = new int[PreviewStatus.values().length];
      // A constant that is absent at run time throws NoSuchFieldError, which is caught so its slot
      // stays 0.
      try {
         map[PreviewStatus.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PreviewStatus.FAILED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PreviewStatus.CANNOT_PROCESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[PreviewStatus.PROCESSING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$quaranix$messenger$android$io$model$receive$PreviewStatus = map;
   }
}
