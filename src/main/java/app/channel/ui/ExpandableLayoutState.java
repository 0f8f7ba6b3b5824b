/*
 * Abstract parcelable state giving the visibility of an expandable layout's container and of its
 * buttons, along with a callback and an index.
 */
package app.channel.ui;

import android.os.Parcelable;

import kotlin.jvm.functions.Function1;

public abstract class ExpandableLayoutState implements Parcelable {
   /**
    * These hold View visibility values: ExpandAnimationListener passes rootVisibility to the
    * container and buttonVisibility to every button.
    */
   public final int rootVisibility;
   public final int buttonVisibility;
   public final Function1 callback;
   public final int index;

   public ExpandableLayoutState(int rootVisibility, int buttonVisibility, Function1 callback, int index) {
      this.rootVisibility = rootVisibility;
      this.buttonVisibility = buttonVisibility;
      this.callback = callback;
      this.index = index;
   }

   // ChannelActivity's names: the root's visibility is the toggle button's, the buttons' the options'.
   public int getToggleVisibility() { return rootVisibility; }
   public int getOptionVisibility() { return buttonVisibility; }
}
