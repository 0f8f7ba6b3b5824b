/*
 * Shifts a font's weight by a fixed adjustment, clamped to 1..1000; an adjustment of 0 or
 * Integer.MAX_VALUE returns the node untouched. Equality and hashing use only the adjustment.
 */
package font;

import ranges.RangesKt;

import unnamed.CommonHelpers;

public final class FontWeightInterceptor implements FontInterceptor {
   public final int fontWeightAdjustment;

   public FontWeightInterceptor(int fontWeightAdjustment) {
      this.fontWeightAdjustment = fontWeightAdjustment;
   }

   @Override
   public final Node intercept(Node font) {
      int adjustment = this.fontWeightAdjustment;
      if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
         // With +300, weight 400 becomes 700 and weight 900 is clamped from 1200 to 1000; with
         // -500, weight 300 becomes 1.
         int weight = RangesKt.coerceIn(font.weight + adjustment, 1, 1000);
         return new Node(weight);
      } else {
         return font;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FontWeightInterceptor)) {
         return false;
      } else {
         FontWeightInterceptor otherInterceptor = (FontWeightInterceptor)other;
         return this.fontWeightAdjustment == otherInterceptor.fontWeightAdjustment;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.fontWeightAdjustment);
   }

   @Override
   public final String toString() {
      return CommonHelpers.appendAndBuild(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
   }
}
