/*
 * Runs one UI change on a WikiDetailFragment chosen by mode: mode 1 shows the progress container,
 * and every other mode, 0 included, collapses the wiki search bottom sheet.
 */
package app.wiki

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.views.setVisible

class SheetTask(val fragment: WikiDetailFragment, val mode:Int): Runnable{
    override fun run() {
        // binding2 is read when run() executes, so the task must run while the fragment's binding
        // exists.
        when(mode){
            0-> {
                BottomSheetBehavior.from(fragment.binding2.bottomSheetWikiSearch).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
            1->{
                fragment.binding2.progressContainer.setVisible(true)
            }
            else->{
                BottomSheetBehavior.from(fragment.binding2.bottomSheetWikiSearch).state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
