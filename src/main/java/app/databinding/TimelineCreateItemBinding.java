package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.DataBinderMapper;
import s5.ViewDataBinding;

/**
 * Abstract binding; the concrete class comes from the mapper for
 * adapter_item_timeline_create_item.
 */
public abstract class TimelineCreateItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AvatarBinding createItemContent;

    /**
     * These four holders are set by generated code; null until assigned.
     */
    public androidx.lifecycle.o0_2 liveData1;

    public androidx.lifecycle.o0_2 liveData2;

    public androidx.lifecycle.o0_2 liveData3;

    public androidx.lifecycle.o0_2 liveData4;

    public TimelineCreateItemBinding(Object _bindingComponent, View _root, CardView cardView,
            LinearLayout contentLayout, LinearLayout iconLayout, TextView titleView,
            LinearLayout footerLayout, AvatarBinding createItemContent) {
        // Reserves 5 local observable slots; onFieldChange ids in the subclass must stay below 5.
        super(5, _root, _bindingComponent);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconLayout = iconLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.createItemContent = createItemContent;
    }

    @NonNull
    public static TimelineCreateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces its class to load before inflation.
        DataBinderMapperImpl mapper = DataBinderMapper.mapper;
        // The last argument passes no binding component.
        return (TimelineCreateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_create_item,
                parent, attachToParent, null);
    }

    @NonNull
    public static TimelineCreateItemBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapper.mapper;
        // Fails the cast if the view was not inflated from this layout.
        return (TimelineCreateItemBinding) ViewDataBinding.bind(R.layout.adapter_item_timeline_create_item, view, null);
    }
}
