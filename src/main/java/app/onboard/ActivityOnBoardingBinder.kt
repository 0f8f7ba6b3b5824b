/*
 * Adapts the generated ActivityOnBoardingBinding.bind call into a function object that takes a
 * View.
 */
package app.onboard

import android.view.View
import app.databinding.ActivityOnBoardingBinding

object ActivityOnBoardingBinder : (View) -> ActivityOnBoardingBinding {
    override fun invoke(view: View): ActivityOnBoardingBinding {
        return ActivityOnBoardingBinding.bind(view)
    }
}
