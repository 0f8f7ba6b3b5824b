/*
 * Drives the visibility changes of an expand or collapse animation on one of two button layouts.
 * Start applies the state's root visibility to the container and its button visibility to every
 * button. End clears the layout's expandSet, stores the state as expandedState and applies both
 * visibilities again. Repeats do nothing. The layout and state are cast on each callback, so a
 * pairing that does not fit fails only when the animation starts.
 */
package app.channel.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;

/**
 * Applies an ExpandableLayoutState to its layout (type 0 ExpandableImageButtonLayout, any other type
 * ExpandableImageButtonLayout2) when an animation starts and again when it ends.
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {
   public final int type;
   public final ViewGroup layout;
   public final Parcelable state;

   public ExpandAnimationListener(ViewGroup layout, Parcelable state, int type) {
      this.type = type;
      this.layout = layout;
      this.state = state;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      int type = this.type;
      Parcelable state = this.state;
      ViewGroup layout = this.layout;
      // Type 0 works through ExpandableImageButtonLayout's binding.getRoot(); any other type works
      // through ExpandableImageButtonLayout2's binding buttonContainer.
      switch (type) {
      case 0:
         {
            ExpandableImageButtonLayout buttonLayout = (ExpandableImageButtonLayout) layout;
            ExpandableLayoutState expandedState = (ExpandableLayoutState) state;
            // expandSet and expandedState change only here at the end, so while the animation runs
            // the layout still holds its previous expandedState.
            buttonLayout.expandSet = null;
            buttonLayout.expandedState = expandedState;
            for (ImageButton button : buttonLayout.imageButtons) {
               button.setVisibility(expandedState.buttonVisibility);
            }
            // At the end the container is set after the buttons, the reverse of the order used at
            // start.
            buttonLayout.binding.getRoot().setVisibility(expandedState.rootVisibility);
            return;
         }
      default:
         {
            ExpandableImageButtonLayout2 buttonLayout = (ExpandableImageButtonLayout2) layout;
            buttonLayout.expandSet = null;
            ExpandableLayoutState layoutState = (ExpandableLayoutState) state;
            buttonLayout.expandedState = layoutState;
            for (ImageButton button : buttonLayout.imageButtons) {
               button.setVisibility(layoutState.buttonVisibility);
            }
            buttonLayout.getBinding().buttonContainer.setVisibility(layoutState.rootVisibility);
            return;
         }
      }
   }

   /**
    * Nothing happens on repeat; the state is applied only at start and end.
    */
   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      int type = this.type;
      Parcelable state = this.state;
      ViewGroup layout = this.layout;
      switch (type) {
      case 0:
         {
            ExpandableImageButtonLayout buttonLayout = (ExpandableImageButtonLayout) layout;
            View container = buttonLayout.binding.getRoot();
            ExpandableLayoutState expandedState = (ExpandableLayoutState) state;
            // At start the container's visibility is set before any button's.
            container.setVisibility(expandedState.rootVisibility);
            for (ImageButton button : buttonLayout.imageButtons) {
               button.setVisibility(expandedState.buttonVisibility);
            }
            return;
         }
      default:
         {
            ExpandableImageButtonLayout2 buttonLayout = (ExpandableImageButtonLayout2) layout;
            View container = buttonLayout.getBinding().buttonContainer;
            ExpandableLayoutState layoutState = (ExpandableLayoutState) state;
            container.setVisibility(layoutState.rootVisibility);
            for (ImageButton button : buttonLayout.imageButtons) {
               button.setVisibility(layoutState.buttonVisibility);
            }
            return;
         }
      }
   }
}
