/*
 * Abstract data-binding holder for the share-receiver layout, exposing its app bar and coordinator
 * layout. bind wraps a view already inflated from activity_share_receiver, and inflate creates
 * one. Both delegate to ViewDataBinding, which returns the concrete subclass for that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;


public abstract class ActivityShareReceiverBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public ActivityShareReceiverBinding(Object obj, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
    // Zero local observable fields, so this layout binds no LiveData or observables of its own.
    super(obj, view, 0);
    this.appBar = appBarLayout;
    this.coordinator = coordinatorLayout;
  }

  public static ActivityShareReceiverBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivityShareReceiverBinding) ViewDataBinding.bind(null, view, R.layout.activity_share_receiver);
  }

  public static ActivityShareReceiverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToParent false, viewGroup only supplies layout params and the root is returned
    // unattached.
    return (ActivityShareReceiverBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_share_receiver, viewGroup, attachToParent, null);
  }
}
