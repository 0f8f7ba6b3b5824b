/*
 * Abstract binding for a timeline post card: it exposes the card and four included bindings named
 * avatar, content, actions and footer, and its static inflate and bind return the generated
 * binding of adapter_item_timeline, created with a null component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;


public abstract class TimelineItemBinding2 extends ViewDataBinding {
    // The bookmark row's name for the post card's root.
    public View getItemRoot() { return getRoot(); }
  public final CardView card;

  public final StickyHeaderBinding avatar;

  public final ViewReactionsCommentsCountBinding content;

  public final TimelineSocialComponentsBinding actions;

  public final TimelinePostBinding2 footer;

  /**
   * The constructor takes footer before actions, the reverse of the field order, so arguments must
   * follow this parameter order.
   */
  public TimelineItemBinding2(Object _bindingComponent, View _root, CardView card,
      StickyHeaderBinding avatar, ViewReactionsCommentsCountBinding content,
      TimelinePostBinding2 footer, TimelineSocialComponentsBinding actions) {
    // The 4 reserves four observable local-field slots in ViewDataBinding.
    super(_bindingComponent, _root, 4);
    this.card = card;
    this.avatar = avatar;
    this.content = content;
    this.footer = footer;
    this.actions = actions;
  }

  public static TimelineItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (TimelineItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline, root, attachToRoot, null);
  }

  public static TimelineItemBinding2 bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must come from adapter_item_timeline for the cast to this type to hold.
    return (TimelineItemBinding2) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline);
  }
}
