/*
 * Abstract parcelable state with the same four fields as ExpandableLayoutState; its constructor
 * takes a ViewCallback, which must be assignable to Function1 for the field to hold it.
 */
package app.channel.ui;

import android.os.Parcelable;

import app.di.ViewCallback;
import kotlin.jvm.functions.Function1;

public abstract class ExpandedState implements Parcelable {
   public final int rootVisibility;
   public final int buttonVisibility;
   public final Function1 callback;
   public final int index;

   public ExpandedState(int rootVisibility, int buttonVisibility, ViewCallback callback, int index) {
      this.rootVisibility = rootVisibility;
      this.buttonVisibility = buttonVisibility;
      this.callback = callback;
      this.index = index;
   }
}
