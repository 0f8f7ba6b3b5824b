/*
 * A plain LinearLayout subclass that adds no behavior; both constructors only pass their arguments
 * to LinearLayout.
 */
package app.channel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class BubbleLinearLayout extends LinearLayout {
   public BubbleLinearLayout(Context context) {
      super(context);
   }

   public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
