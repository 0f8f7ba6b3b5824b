package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract binding for the share receiver screen with an app bar in a coordinator layout.
 */
public abstract class ActivityShareReceiverBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public ActivityShareReceiverBinding(Object obj, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
    super(0, view, obj);
    this.appBar = appBarLayout;
    this.coordinator = coordinatorLayout;
  }

  public static ActivityShareReceiverBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must carry this layout or the cast fails.
    return (ActivityShareReceiverBinding) ViewDataBinding.G0(R.layout.activity_share_receiver, view, null);
  }

  public static ActivityShareReceiverBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (ActivityShareReceiverBinding) ViewDataBinding.inflate(layoutInflater, R.layout.activity_share_receiver, viewGroup, attachToParent, null);
  }
}
