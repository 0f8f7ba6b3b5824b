// Stand-in for the CircularReveal library's ViewRevealManager (io.codetail, served by JitPack only). Own code:
// on the API levels the app runs on, the platform's ViewAnimationUtils.createCircularReveal does the reveal, so
// the manager holds no state of its own; it is what a RevealViewGroup hands out.
package io.codetail.animation;

public class ViewRevealManager {
}
