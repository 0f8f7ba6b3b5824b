/*
 * Data binding for the file details screen, holding its app bar, scroll view and a FrameLayout
 * container, with no observable slots. Two getters expose the same container under the names used
 * for the comments sheet and the fragment container, so both return one view. bind and inflate
 * resolve the class registered for activity_file_details.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FileDetailsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final NestedScrollView scrollView;

    /** The comments sheet (fileDetailsFragmentContainer), as the screen names it. */
    public FrameLayout getCommentsBottomSheet() { return container; }
    /**
     * Same object as getCommentsBottomSheet, so changes made through either name affect the one
     * FrameLayout.
     */
    public FrameLayout getFileDetailsFragmentContainer() { return container; }

    public FileDetailsBinding(Object obj, View view, NestedScrollView nestedScrollView, FrameLayout frameLayout, AppBarLayout appBarLayout) {
        super(obj, view, 0);
        this.scrollView = nestedScrollView;
        this.container = frameLayout;
        this.appBar = appBarLayout;
    }

    public static FileDetailsBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The cast throws if the view was inflated from another layout.
        return (FileDetailsBinding) ViewDataBinding.bind(null, view, R.layout.activity_file_details);
    }

    public static FileDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FileDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.activity_file_details, viewGroup, z, null);
    }
}
