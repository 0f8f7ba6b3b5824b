package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;

/**
 * Channel list screen: a swipe refresh list with loading and empty states.
 */
public abstract class FragmentHomeChannelsBinding extends s5.j_2 {

  public final SwipeRefreshLayout refreshLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout emptyStateLayout;

  public final TextView emptyTitleText;

  /**
   * The view model is set from outside after construction and may still be null at bind time.
   */
  public ChannelListViewModel viewModel;

  public final RecyclerView channelList;

  public final TextView emptyMessageText;

  public final TextView loadingText;

  public FragmentHomeChannelsBinding(Object _bindingComponent, View _root,
      SwipeRefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout,
      LinearLayout emptyStateLayout, TextView emptyTitleText, RecyclerView channelList,
      TextView emptyMessageText, TextView loadingText) {
    // Two observed fields, which the data binding expressions on this layout rely on.
    super(2, _root, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyTitleText = emptyTitleText;
    this.channelList = channelList;
    this.emptyMessageText = emptyMessageText;
    this.loadingText = loadingText;
  }

  public static FragmentHomeChannelsBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from the home channels layout, or the cast fails.
    return (FragmentHomeChannelsBinding) s5.j_2.G0(R.layout.fragment_home_channels, view, null);
  }

  public static FragmentHomeChannelsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates the channel list layout; attachToRoot decides whether it is added to root.
    return (FragmentHomeChannelsBinding) s5.j_2.L0(inflater, R.layout.fragment_home_channels, root, attachToRoot, null);
  }
}
