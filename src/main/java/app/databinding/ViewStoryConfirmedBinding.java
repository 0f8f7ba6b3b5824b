package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Binding with no exposed views; the caller supplies the count of observed fields.
 */
public abstract class ViewStoryConfirmedBinding extends j_2 {
    public ViewStoryConfirmedBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    public static ViewStoryConfirmedBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBinderMapperImpl mapper = c_2.a;
        return (ViewStoryConfirmedBinding) j_2.G0(R.layout.view_story_confirmed, view, null);
    }

    public static ViewStoryConfirmedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = c_2.a;
        // A null component is passed, so the default one is used.
        return (ViewStoryConfirmedBinding) j_2.L0(layoutInflater, R.layout.view_story_confirmed, viewGroup, z, null);
    }
}
