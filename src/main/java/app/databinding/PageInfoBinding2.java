package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Binding for the page info layout with ten views and one observed data holder.
 */
public abstract class PageInfoBinding2 extends ViewDataBinding {
  public final TextView titleView;

  public final AppCompatImageView avatarView;

  public final FlexboxLayout linkFlexbox;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView authorText;

  public final ConstraintLayout contentLayout;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final TextView footerText;

  /**
   * Set by the concrete binding; stays null until data is supplied.
   */
  public o0_2 pageInfoData;

  public PageInfoBinding2(Object _bindingComponent, View _root,
      TextView titleView, AppCompatImageView avatarView, FlexboxLayout linkFlexbox,
      TextView subtitleText, TextView dateText, TextView authorText,
      ConstraintLayout contentLayout, FrameLayout leftFrame, FrameLayout rightFrame,
      TextView footerText) {
    // One observable field slot, for the page info data.
    super(1, _root, _bindingComponent);
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.linkFlexbox = linkFlexbox;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.contentLayout = contentLayout;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.footerText = footerText;
  }

  public static PageInfoBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The cast depends on the page info layout mapping to a subclass of this type.
    return (PageInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.page_info_fragment, root, attachToRoot, null);
  }

  public static PageInfoBinding2 bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must be inflated from the page info layout.
    return (PageInfoBinding2) ViewDataBinding.bind(R.layout.page_info_fragment, view, null);
  }
}
