// Stand-in for the CircularReveal library's RevealFrameLayout (io.codetail, served by JitPack only). Own code:
// the FrameLayout around the search toolbar (view_search_toolbar) that marks it as a view that may be revealed
// in a circle; the reveal itself is the platform's ViewAnimationUtils.createCircularReveal.
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.codetail.animation.RevealViewGroup;
import io.codetail.animation.ViewRevealManager;

public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {
    private final ViewRevealManager manager = new ViewRevealManager();

    public RevealFrameLayout(Context context) {
        this(context, null);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewRevealManager getViewRevealManager() {
        return manager;
    }
}
