package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the file details layout. It has no observed fields, so it is built with a count
 * of 0.
 */
public abstract class FileDetailsBinding extends s5.j_2 {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final NestedScrollView scrollView;

    public FileDetailsBinding(Object obj, View view, NestedScrollView nestedScrollView, FrameLayout frameLayout, AppBarLayout appBarLayout) {
        super(0, view, obj);
        this.scrollView = nestedScrollView;
        this.container = frameLayout;
        this.appBar = appBarLayout;
    }

    public static FileDetailsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        // Binds an inflated view through the shared mapper. The layout id decides which concrete
        // binding comes back.
        return (FileDetailsBinding) s5.j_2.G0(R.layout.activity_file_details, view, null);
    }

    public static FileDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        return (FileDetailsBinding) s5.j_2.L0(layoutInflater, (int) R.layout.activity_file_details, viewGroup, z, null);
    }
}
