/*
 * View-binding holder for the reaction count strip: three reaction icons and a counter text in a
 * LinearLayoutCompat. inflate always inflates detached, optionally adds the root to the parent,
 * then calls bind. bind finds each required child by id and throws a NullPointerException with the
 * name of the first one it cannot find. The root also serves as containerLayout, so rootView and
 * containerLayout are one object; getView returns it to ViewProvider users.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class ReactionCountBinding implements ViewProvider {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final AppCompatTextView reactionsCounter;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  public ReactionCountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull LinearLayoutCompat containerLayout,
      @NonNull AppCompatTextView reactionsCounter, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.containerLayout = containerLayout;
    this.reactionsCounter = reactionsCounter;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public final View getView() {
    return rootView;
  }

  @NonNull
  public static ReactionCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout file is view_reaction_count; inflating detached makes root this layout's own
    // root.
    View root = inflater.inflate(R.layout.view_reaction_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionCountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so it cannot be missing, but a root of
      // another type throws ClassCastException.
      LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;

      // Checks run in order firstIcon, reactionsCounter, secondIcon, thirdIcon, and stop at the
      // first miss.
      id = R.id.reactionsCounter;
      AppCompatTextView reactionsCounter = ViewBindings.findChildViewById(rootView, id);
      if (reactionsCounter == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ReactionCountBinding((LinearLayoutCompat) rootView, firstIcon, containerLayout,
          reactionsCounter, secondIcon, thirdIcon);
    }
    // Example: if firstIcon and reactionsCounter exist but secondIcon does not, id is
    // R.id.secondIcon and thirdIcon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
