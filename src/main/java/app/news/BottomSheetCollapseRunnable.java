/*
 * Runnable that looks up the BottomSheetBehavior attached to binding.fragmentContainer and sets it
 * to STATE_COLLAPSED when run.
 */
package app.news;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.BlogArticleDetailsBinding;

/**
 * Both ids do the same thing: they collapse the bottom sheet behind fragmentContainer.
 */
public final class BottomSheetCollapseRunnable implements Runnable {
    public final int id;
    /**
     * The behavior is looked up from this binding on each run rather than cached.
     */
    public final BlogArticleDetailsBinding binding;

    public BottomSheetCollapseRunnable(BlogArticleDetailsBinding binding, int id) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void run() {
        int id = this.id;
        BlogArticleDetailsBinding binding = this.binding;
        switch (id) {
            case 0:
                // BottomSheetBehavior.from throws IllegalArgumentException unless
                // fragmentContainer is a CoordinatorLayout child with a BottomSheetBehavior, so
                // the layout must keep that setup.
                BottomSheetBehavior.from(binding.fragmentContainer).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            default:
                BottomSheetBehavior.from(binding.fragmentContainer).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
        }
    }
}
