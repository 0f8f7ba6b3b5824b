/*
 * Runnable posted to set a seek bar back to 0 on the UI thread; both types do the same thing, and
 * a null bar is skipped.
 */
package app.channel.ui;

import android.widget.ProgressBar;
import android.widget.SeekBar;

public final class SeekBarResetRunnable implements Runnable {
   public final int type;
   public final SeekBar seekBar;

   public SeekBarResetRunnable(SeekBar seekBar, int type) {
      this.type = type;
      this.seekBar = seekBar;
   }

   @Override
   public final void run() {
      int type = this.type;
      // Held as a ProgressBar, which is where setProgress comes from.
      ProgressBar bar = seekBar;
      switch(type) {
      case 0:
         if (bar != null) {
            bar.setProgress(0);
         }
         return;
      default:
         if (bar != null) {
            bar.setProgress(0);
         }
         return;
      }
   }
}
