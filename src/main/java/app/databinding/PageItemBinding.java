/*
 * Data binding base for a page list row with six views, including an image, a cover, a follow
 * button, a description and a name. Two LiveData fields back two abstract setters that subclasses
 * implement. getLiveData reads pageLifecycleOwner and getPageViewModel reads
 * pageViewModelObserver, so a subclass setter must store its value in the matching field for the
 * getter to return it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class PageItemBinding extends ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields; getPageViewModel reads it back.
     */
    public androidx.lifecycle.LiveData pageViewModelObserver;
    public androidx.lifecycle.LiveData pageLifecycleOwner;
    public final TextView pageImageReplacementInitial;
    public final ImageView pageImageView;
    public final ImageView pageCover;
    public final MaterialButton pageFollowButton;
    public final TextView pageDescription;
    public final TextView pageName;

    public PageItemBinding(
            Object object, View root, TextView pageCategory, ImageView pageAvatar, ImageView pageCover,
            MaterialButton followButton, TextView pageDescription, TextView pageName
    ) {
        // Two observed local field slots, ids 0 and 1; the setPageViewModel doc names id 1.
        super(object, root, 2);
        // Constructor parameter names differ from the fields: pageCategory fills
        // pageImageReplacementInitial and pageAvatar fills pageImageView.
        this.pageImageReplacementInitial = pageCategory;
        this.pageImageView = pageAvatar;
        this.pageCover = pageCover;
        this.pageFollowButton = followButton;
        this.pageDescription = pageDescription;
        this.pageName = pageName;
    }

    public static PageItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (PageItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_page);
    }

    public static PageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (PageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_page, root, attachToRoot, null);
    }

    public abstract void setLiveData(androidx.lifecycle.LiveData liveData);

    public androidx.lifecycle.LiveData getLiveData() {
        return pageLifecycleOwner;
    }

    /** The subscriber count text the row shows (local field 1). */
    public abstract void setPageViewModel(androidx.lifecycle.LiveData pageViewModel);

    public androidx.lifecycle.LiveData getPageViewModel() {
        return pageViewModelObserver;
    }
}
