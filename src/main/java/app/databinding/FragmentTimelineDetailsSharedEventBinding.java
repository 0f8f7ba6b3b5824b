/*
 * Binds the shared event detail screen, whose root ConstraintLayout holds one included event card.
 * bind finds the card's view by id and binds it with ViewTimelineSharedEventBinding, so the nested
 * binding exists before this one does. inflate creates the layout, attaches it if asked and then
 * calls bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.geiger.engage.android.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTimelineDetailsSharedEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewTimelineSharedEventBinding viewTimelineSharedEvent;

  // The shared-event screen's name for the included event card.
  public ViewTimelineSharedEventBinding getSharedEventBinding() { return viewTimelineSharedEvent; }

  public FragmentTimelineDetailsSharedEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTimelineSharedEventBinding viewTimelineSharedEvent) {
    this.rootView = rootView;
    this.viewTimelineSharedEvent = viewTimelineSharedEvent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineDetailsSharedEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_timeline_details_shared_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineDetailsSharedEventBinding bind(@NonNull View rootView) {
    // id holds the required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.viewTimelineSharedEvent;
      View viewTimelineSharedEvent = ViewBindings.findChildViewById(rootView, id);
      // If the card is missing, the block is left with id still set, and the code after it throws
      // with that id's resource name.
      if (viewTimelineSharedEvent == null) {
        break missingId;
      }
      // The included card is bound from its own root view, and the field keeps the resulting
      // binding, not the view.
      ViewTimelineSharedEventBinding binding_viewTimelineSharedEvent = ViewTimelineSharedEventBinding.bind(viewTimelineSharedEvent);

      return new FragmentTimelineDetailsSharedEventBinding((ConstraintLayout) rootView,
          binding_viewTimelineSharedEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
