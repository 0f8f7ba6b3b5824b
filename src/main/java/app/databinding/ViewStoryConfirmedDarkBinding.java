package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Binding base for a layout with no bound views; the observed field count is passed through as
 * given.
 */
public abstract class ViewStoryConfirmedDarkBinding extends j_2 {
    public ViewStoryConfirmedDarkBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    /**
     * The cast holds only for views inflated from view_story_confirmed_dark.
     */
    public static ViewStoryConfirmedDarkBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (ViewStoryConfirmedDarkBinding) j_2.G0(R.layout.view_story_confirmed_dark, view, null);
    }

    /**
     * Inflates view_story_confirmed_dark; z decides attachment to viewGroup.
     */
    public static ViewStoryConfirmedDarkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        return (ViewStoryConfirmedDarkBinding) j_2.L0(layoutInflater, R.layout.view_story_confirmed_dark, viewGroup, z, null);
    }
}
