/*
 * Function reference that binds an existing terms-of-use view to its generated binding.
 */
package feature.terms.actions

import android.view.View
import app.databinding.ActivityTermsOfUseBinding

val TermsBindFunction: (View) -> ActivityTermsOfUseBinding = ActivityTermsOfUseBinding::bind
