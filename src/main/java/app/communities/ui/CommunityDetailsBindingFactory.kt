/*
 * Wraps ActivityCommunityDetailsBinding.bind in a function object, so it can be passed wherever a
 * (View) -> binding is expected.
 */
package app.communities.ui

import android.view.View
import app.databinding.ActivityCommunityDetailsBinding

public object CommunityDetailsBindingFactory : (View) -> ActivityCommunityDetailsBinding {
    override fun invoke(view: View): ActivityCommunityDetailsBinding {
        return ActivityCommunityDetailsBinding.bind(view)
    }
}
