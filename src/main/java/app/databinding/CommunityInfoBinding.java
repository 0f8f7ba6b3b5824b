/*
 * Abstract data-binding base for the community info fragment layout. The constructor takes nine
 * views handed over by the library's view mapping and looks up eleven more by id under the root
 * itself, so all twenty are assigned once construction ends. bind and inflate let the library
 * build the concrete binding for this layout and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public abstract class CommunityInfoBinding extends ViewDataBinding {

  public androidx.lifecycle.LiveData data;

  public final TextView nameText;

  public final FlexboxLayout tagsLayout;

  public final TextView descriptionText;

  public final TextView memberCountText;

  public final TextView createdText;

  public final TextView locationText;

  public final ConstraintLayout detailsContainer;

  public final FrameLayout headerContainer;

  public final TextView linkText;

  // The community info screen's rows (CommunityInfoFragment reads them; their views are looked up by id).
  public final MaterialButton joinButton;

  public final app.communities.ui.MarkdownTextView descriptionView;

  public final View joinedCountLL;

  public final TextView joinedCount;

  public final View publicationCountLL;

  public final TextView publicationCount;

  public final TextView placeText;

  public final View placeLL;

  public final TextView privacyText;

  public final View privacyLL;

  public final View closedLL;

  public CommunityInfoBinding(Object _bindingComponent, View _root,
      TextView nameText, FlexboxLayout tagsLayout, TextView descriptionText,
      TextView memberCountText, TextView createdText, TextView locationText,
      ConstraintLayout detailsContainer, FrameLayout headerContainer, TextView linkText) {
    // The 1 gives this binding one slot for watching an observable local field.
    super(_bindingComponent, _root, 1);
    this.nameText = nameText;
    this.tagsLayout = tagsLayout;
    this.descriptionText = descriptionText;
    this.memberCountText = memberCountText;
    this.createdText = createdText;
    this.locationText = locationText;
    this.detailsContainer = detailsContainer;
    this.headerContainer = headerContainer;
    this.linkText = linkText;
    // findViewById searches the root and all its descendants and returns null when no view carries
    // the id. Any of these eleven fields can therefore be null if the layout lacks that view, and
    // readers should check before use.
    this.joinButton = _root.findViewById(R.id.joinButton);
    // Each result is cast to the field's declared type, so a view of another class under that id
    // throws ClassCastException here, during construction.
    this.descriptionView = _root.findViewById(R.id.descriptionView);
    this.joinedCountLL = _root.findViewById(R.id.joinedCountLL);
    this.joinedCount = _root.findViewById(R.id.joinedCount);
    this.publicationCountLL = _root.findViewById(R.id.publicationCountLL);
    this.publicationCount = _root.findViewById(R.id.publicationCount);
    this.placeText = _root.findViewById(R.id.placeText);
    this.placeLL = _root.findViewById(R.id.placeLL);
    this.privacyText = _root.findViewById(R.id.privacyText);
    this.privacyLL = _root.findViewById(R.id.privacyLL);
    this.closedLL = _root.findViewById(R.id.closedLL);
  }

  public static CommunityInfoBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The library resolves the binding class from the view's layout id; the cast succeeds only for
    // views of the community info layout.
    return (CommunityInfoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_community_info);
  }

  public static CommunityInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (CommunityInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_info, root, attachToRoot, null);
  }
}
