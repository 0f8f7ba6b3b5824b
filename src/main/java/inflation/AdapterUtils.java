package inflation;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The inflater step of the Hilt fragment bases: the fragment's inflater cloned around the
 * fragment's component context, so views inflated by the fragment reach its component.
 */
public final class AdapterUtils {
    private AdapterUtils() {
    }

    public static LayoutInflater wrapInflater(LayoutInflater inflater, Fragment fragment) {
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
