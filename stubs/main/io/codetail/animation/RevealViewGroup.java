// Stand-in for the CircularReveal library's RevealViewGroup (io.codetail, served by JitPack only). Own code:
// the parent of a view that the search toolbar reveals in a circle; see io.codetail.widget.RevealFrameLayout.
package io.codetail.animation;

public interface RevealViewGroup {
    ViewRevealManager getViewRevealManager();
}
