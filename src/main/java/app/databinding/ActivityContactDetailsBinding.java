/*
 * Holds typed references to the views of the contact details layout. It is created either by
 * inflating that layout or by binding an already inflated view through the data binding runtime.
 * The constructor only stores the views it is given. The view model lives in one field, and
 * setting it marks every expression dirty so the next pass rebinds. The later getters fall into
 * two groups: some return a stored field directly, and the rest search the root's tree by id on
 * every call, which costs a tree walk each time and gives null when the id is absent from the
 * inflated layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityContactDetailsBinding extends androidx.databinding.ViewDataBinding {
  public final AppBarLayout appBar;
  public final FrameLayout contentFrame;
  public final ViewAvatarBinding avatarInclude;
  public final ConstraintLayout rootLayout;
  public final FrameLayout actionsFrame;
  public final AppCompatImageView avatarImage;
  public final TextView timeText;
  public final Toolbar toolbar;
  public final TextView moreText;
  public final FrameLayout menuFrame;
  public final TextView menuText;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final CoordinatorLayout coordinator;
  public final AppCompatImageView headerImage;
  public final View divider;
  public final MaterialTextView nameText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView tagText;
  public final MaterialTextView phoneText;
  public final MaterialTextView emailText;
  public final FlexboxLayout tagsLayout;
  /**
   * Variable read by the layout's expressions; it is null until the setter is called.
   */
  protected ContactDetailsViewModel contactDetailsViewModel;
  public ContactDetailsViewModel getContactDetailsViewModel() { return contactDetailsViewModel; }
  /**
   * Stores the model and then calls invalidateAll, so every expression is evaluated again on the
   * next rebind, even when the same instance is set a second time.
   */
  public void setContactDetailsViewModel(ContactDetailsViewModel contactDetailsViewModel) { this.contactDetailsViewModel = contactDetailsViewModel; invalidateAll(); }

  public ActivityContactDetailsBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      FrameLayout contentFrame, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, AppCompatImageView headerImage, View divider,
      MaterialTextView nameText, MaterialTextView subtitleText, MaterialTextView tagText,
      MaterialTextView phoneText, MaterialTextView emailText, FlexboxLayout tagsLayout,
      ViewAvatarBinding avatarInclude, ConstraintLayout rootLayout, FrameLayout actionsFrame,
      AppCompatImageView avatarImage, TextView timeText, Toolbar toolbar, TextView moreText,
      FrameLayout menuFrame, TextView menuText) {
    // The third argument tells the runtime to reserve six local observable-field slots for
    // listeners that a subclass registers.
    super(_bindingComponent, _root, 6);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.avatarInclude = avatarInclude;
    this.rootLayout = rootLayout;
    this.actionsFrame = actionsFrame;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.moreText = moreText;
    this.menuFrame = menuFrame;
    this.menuText = menuText;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.headerImage = headerImage;
    this.divider = divider;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.tagsLayout = tagsLayout;
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates the layout through the runtime with no custom binding component; attachToRoot
    // decides whether the inflated tree is added to root, and otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityContactDetailsBinding>inflateInternal(inflater, R.layout.activity_contact_details, root, attachToRoot, null);
  }

  public static ActivityContactDetailsBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Returns the binding already attached to a view inflated from this layout, or creates one if
    // the view has none yet.
    return (ActivityContactDetailsBinding)bind(null, view, R.layout.activity_contact_details);
  }

  // Views the later contact details screen reads, looked up by id (activity_contact_details).
  public AppBarLayout getAppBarLayout() {
    // Same object as the appBar field; no lookup happens.
    return appBar;
  }

  /** The profile feeds fragment's container (R.id.fragmentContainer). */
  public FrameLayout getFeedsContainer() {
    // Searched under the root on each call; findViewById infers FrameLayout here, so a view of
    // another class under this id throws ClassCastException at this return.
    return getRoot().findViewById(R.id.fragmentContainer);
  }

  public View getToolbarLayout() {
    // Tree search by id on every call; returns null if the inflated layout has no such id.
    return getRoot().findViewById(R.id.contactDetailsToolbarLayout);
  }

  public View getActionsLayout() {
    // Not cached, so each call walks the tree again.
    return getRoot().findViewById(R.id.contactDetailsActionsLayout);
  }

  public View getScrollContent() {
    // Searched by id under the root; null when the layout lacks it.
    return getRoot().findViewById(R.id.contactDetailsScrollContent);
  }

  public View getPhotoFab() {
    // Searched by id under the root; null when the layout lacks it.
    return getRoot().findViewById(R.id.contactDetailsPhotoFab);
  }

  /** The own picture's edit button (in the edit frame, actionsFrame). */
  public View getFollowButton() {
    // Returns the view with id contactDetailsEditAvatar, found by a fresh search of the root's
    // tree.
    return getRoot().findViewById(R.id.contactDetailsEditAvatar);
  }

  /** The own cover's edit button (avatarImage). */
  public View getUnfollowButton() {
    // Returns the stored avatarImage field itself, so unlike the id getters it never searches the
    // tree.
    return avatarImage;
  }

  /** The call button (holding the call label). */
  public View getPhoneButton() {
    // Looks up contactDetailsPhoneButton under the root; null when absent.
    return getRoot().findViewById(R.id.contactDetailsPhoneButton);
  }

  /** The chat button (holding the message label). */
  public View getMobileButton() {
    // Looks up contactDetailsMobileButton under the root; null when absent.
    return getRoot().findViewById(R.id.contactDetailsMobileButton);
  }

  /** The block button (holding the block label): the report screen in its blocking form. */
  public View getEmailButton() {
    // Looks up contactDetailsEmailButton under the root; null when absent.
    return getRoot().findViewById(R.id.contactDetailsEmailButton);
  }

  /** The email button (holding the mail label). */
  public View getChatButton() {
    // Looks up contactDetailsChatButton under the root; null when absent.
    return getRoot().findViewById(R.id.contactDetailsChatButton);
  }

  /** The Follow button. */
  public TextView getEditTextValue() {
    // Looks up contactDetailsEditTextValue; the TextView return type is inferred, so a view of
    // another class under that id throws ClassCastException here.
    return getRoot().findViewById(R.id.contactDetailsEditTextValue);
  }
}
