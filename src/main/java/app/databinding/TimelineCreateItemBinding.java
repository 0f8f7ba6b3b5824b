/*
 * Abstract data-binding base for the timeline create-item card: a card with a kudos button, icon
 * row, title, polls button and an included avatar binding. It declares five local field slots and
 * four LiveData<String> titles. Each setter stores its title and hands it, with its own slot
 * number, to MapperSupport.bindLiveData. Instances come from inflate or bind, which use the
 * data-binding library with the adapter_item_timeline_create_item layout and cast the result to
 * this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;


public abstract class TimelineCreateItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout kudosButton;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout timelinePollsButton;

    @NonNull
    public final ViewAvatarBinding createItemContent;

    /**
     * Slot numbers do not follow declaration order: sharedKudosTitle uses 0, sharedMediaTitle 1,
     * shareSomethingTitle 2 and postPollTitle 3.
     */
    protected androidx.lifecycle.LiveData<String> shareSomethingTitle;
    public androidx.lifecycle.LiveData<String> getShareSomethingTitle() { return shareSomethingTitle; }
    public void setShareSomethingTitle(androidx.lifecycle.LiveData<String> shareSomethingTitle) { this.shareSomethingTitle = shareSomethingTitle; MapperSupport.bindLiveData(this, 2, shareSomethingTitle); }

    protected androidx.lifecycle.LiveData<String> postPollTitle;
    public androidx.lifecycle.LiveData<String> getPostPollTitle() { return postPollTitle; }
    public void setPostPollTitle(androidx.lifecycle.LiveData<String> postPollTitle) { this.postPollTitle = postPollTitle; MapperSupport.bindLiveData(this, 3, postPollTitle); }

    protected androidx.lifecycle.LiveData<String> sharedKudosTitle;
    public androidx.lifecycle.LiveData<String> getSharedKudosTitle() { return sharedKudosTitle; }
    public void setSharedKudosTitle(androidx.lifecycle.LiveData<String> sharedKudosTitle) { this.sharedKudosTitle = sharedKudosTitle; MapperSupport.bindLiveData(this, 0, sharedKudosTitle); }

    protected androidx.lifecycle.LiveData<String> sharedMediaTitle;
    public androidx.lifecycle.LiveData<String> getSharedMediaTitle() { return sharedMediaTitle; }
    public void setSharedMediaTitle(androidx.lifecycle.LiveData<String> sharedMediaTitle) { this.sharedMediaTitle = sharedMediaTitle; MapperSupport.bindLiveData(this, 1, sharedMediaTitle); }

    /**
     * Parameter names differ from the fields they fill: contentLayout is stored as kudosButton,
     * and footerLayout as timelinePollsButton.
     */
    public TimelineCreateItemBinding(Object _bindingComponent, View _root, CardView cardView,
            LinearLayout contentLayout, LinearLayout iconLayout, TextView titleView,
            LinearLayout footerLayout, ViewAvatarBinding createItemContent) {
        // Reserves five slots for observed fields; the setters use slots 0 to 3.
        super(_bindingComponent, _root, 5);
        this.cardView = cardView;
        this.kudosButton = contentLayout;
        this.iconLayout = iconLayout;
        this.titleView = titleView;
        this.timelinePollsButton = footerLayout;
        this.createItemContent = createItemContent;
    }

    @NonNull
    public static TimelineCreateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates and binds through the data-binding library with a null component. The cast
        // holds only when the binding registered for this layout extends this class.
        return (TimelineCreateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_create_item,
                parent, attachToParent, null);
    }

    @NonNull
    public static TimelineCreateItemBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Binds the existing view tree as this layout id; the same cast rule applies.
        return (TimelineCreateItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_create_item);
    }
}
