/*
 * Typed holder for the reactions and comments count row. It stores the reaction list, the count
 * text and its container, and is created by inflating view_reactions_comments_count or by binding
 * an inflated view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;

public abstract class ViewReactionsCommentsCountBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayoutCompat reactionsLayout;
  public final AppCompatTextView countText;
  public final ConstraintLayout countContainer;

  public ViewReactionsCommentsCountBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat reactionsLayout, AppCompatTextView countText,
      ConstraintLayout countContainer) {
    // Registers no local observable fields, so the row never rebinds from data changes by itself.
    super(_bindingComponent, _root, 0);
    this.reactionsLayout = reactionsLayout;
    this.countText = countText;
    this.countContainer = countContainer;
  }

  @NonNull
  public static ViewReactionsCommentsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates with a null binding component through the runtime.
    return ViewDataBinding.<ViewReactionsCommentsCountBinding>inflateInternal(inflater, R.layout.view_reactions_comments_count, root, attachToRoot, null);
  }

  public static ViewReactionsCommentsCountBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Fetches the binding already tagged on the view or builds a new one for it.
    return (ViewReactionsCommentsCountBinding)bind(null, view, R.layout.view_reactions_comments_count);
  }
}
