/*
 * Picks the PlatformFontProvider variant once, at construction: argument 0 on SDK 28 and above, 1
 * below. It keeps that provider for the holder's lifetime.
 */
package font;

import android.os.Build;

import platform.PlatformFontProvider;

public final class PlatformProviderHolder {
   public final PlatformFontProvider provider;

   public PlatformProviderHolder() {
      PlatformFontProvider platformProvider;
      if (Build.VERSION.SDK_INT >= 28) {
         platformProvider = new PlatformFontProvider(0);
      } else {
         platformProvider = new PlatformFontProvider(1);
      }

      this.provider = platformProvider;
   }
}
