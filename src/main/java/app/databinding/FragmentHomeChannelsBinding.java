/*
 * Binds the home channel list screen: a swipe-to-refresh wrapper, a coordinator layout, the
 * channel RecyclerView, an empty state with a title and message, and a loading text. It also holds
 * a ChannelListViewModel variable. Setting that variable calls invalidateAll, which the concrete
 * binding implements.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;

public abstract class FragmentHomeChannelsBinding extends ViewDataBinding {

  public final SwipeRefreshLayout refreshLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout emptyStateLayout;

  public final TextView emptyTitleText;

  /**
   * Protected so the concrete binding can read it when it executes bindings; null until
   * setViewModel is called.
   */
  protected ChannelListViewModel viewModel;
  public ChannelListViewModel getViewModel() { return viewModel; }
  /**
   * Stores the model and then calls invalidateAll; a null model is accepted and also triggers the
   * call.
   */
  public void setViewModel(ChannelListViewModel viewModel) { this.viewModel = viewModel; invalidateAll(); }

  public final RecyclerView channelList;

  public final TextView emptyMessageText;

  public final TextView loadingText;

  public FragmentHomeChannelsBinding(Object _bindingComponent, View _root,
      SwipeRefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout,
      LinearLayout emptyStateLayout, TextView emptyTitleText, RecyclerView channelList,
      TextView emptyMessageText, TextView loadingText) {
    // Two local fields are reserved for observed values.
    super(_bindingComponent, _root, 2);
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyTitleText = emptyTitleText;
    this.channelList = channelList;
    this.emptyMessageText = emptyMessageText;
    this.loadingText = loadingText;
  }

  public static FragmentHomeChannelsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (FragmentHomeChannelsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_channels);
  }

  public static FragmentHomeChannelsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (FragmentHomeChannelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_channels, root, attachToRoot, null);
  }
}
