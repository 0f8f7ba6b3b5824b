/*
 * Paints a solid color over the whole draw area, with an alpha and a color filter that callers can
 * set. Equality and hashing use the color alone, so two painters of the same color are equal even
 * with different alpha or filter.
 */
package painter;

import drawing.DrawScope;

import graphics.Color;
import dispatch.ColorFilterHolder;

import kotlin.ULong;

public final class ColorPainter extends Painter {
   public final long color;
   public float alpha;
   public ColorFilterHolder colorFilter;
   // Packed unspecified size.
   public final long intrinsicSize = 9205357640488583168L;

   public ColorPainter(long color) {
      this.color = color;
      this.alpha = 1.0F;
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   public final boolean applyColorFilter(ColorFilterHolder colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorPainter)) {
         return false;
      } else {
         long otherColor = ((ColorPainter)other).color;
         // Colors compare as raw 64-bit values, bit for bit.
         return ULong.equals_impl0(this.color, otherColor);
      }
   }

   @Override
   public final long getIntrinsicSize() {
      return this.intrinsicSize;
   }

   @Override
   public final int hashCode() {
      return ULong.hashCode_impl(this.color);
   }

   @Override
   public final void onDraw(DrawScope $this$onDraw) {
      // Each draw reads the current alpha and filter, so changes made through applyAlpha or
      // applyColorFilter show on the next draw.
      DrawScope.drawRect$default($this$onDraw, this.color, 0L, this.alpha, this.colorFilter, 86);
   }

   @Override
   public final String toString() {
      return "ColorPainter(color=" + Color.describeImpl(this.color) + ")";
   }
}
