/*
 * Binds the group-name screen layout through an abstract data binding that keeps final references
 * to the app bar, coordinator layout, members list, name input and save button, each set once by
 * the constructor. Instances come from inflate, which creates the layout's views, or bind, which
 * wraps a view tree that is already inflated. Both cast the library's result to this type.
 * getConfirmButton hands back the same save button under a second name.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final FloatingActionButton saveButton;

  public ActivityGroupNameBinding(Object _bindingComponent, View _root,
      TextInputEditText nameInput, FloatingActionButton saveButton, AppBarLayout appBar,
      CoordinatorLayout coordinatorLayout, RecyclerView membersList) {
    // Passes 0 as the count of observable-field slots to the base class, so this binding registers
    // no observed fields of its own.
    super(_bindingComponent, _root, 0);
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.membersList = membersList;
  }

  /** The name's save button under SendButtonTextWatcher's name for it. */
  public FloatingActionButton getConfirmButton() { return saveButton; }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component makes the library use its default one. attachToParent decides whether the
    // new root is added to parent.
    return (ActivityGroupNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_name, parent, attachToParent, null);
  }

  public static ActivityGroupNameBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Wraps an existing view tree instead of inflating. view must be the root of the group-name
    // layout for the cast to this type to hold.
    return (ActivityGroupNameBinding) ViewDataBinding.bind(null, view, R.layout.activity_group_name);
  }
}
