/*
 * Handles a click on an About screen control, choosing what to do from the integer given at
 * construction: 0 closes the activity, 1 opens the terms screen, 2 opens the privacy policy URL,
 * and any other value opens the legal info URL. The activity's host supplies the context, activity
 * launching and browser opening.
 */
package about

import android.content.Intent
import android.view.View
import app.api.TranslationsRepositoryImpl
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity

class AboutActionListener(private val activity: AboutActivity, private val action: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    with(activity) {
      when (action) {
        0 -> {
          finish()
        }
        1 -> {
          // The extra is keyed by a literal string, so the receiving activity has to read the same
          // key to show only the terms.
          val intent = Intent(host.context, AcceptTermsActivity::class.java)
          intent.putExtra("show_only_terms", true)
          host.startActivity(intent)
        }
        2 -> {
          // The privacy URL is read through the translations repository cast to its
          // implementation, which throws if the repository is another type; the legal URL below
          // comes from plain resources.
          host.openInBrowser(
            (host.translationsRepository as TranslationsRepositoryImpl).getString(R.string.privacy_policy_url))
        }
        else -> {
          host.openInBrowser(host.context.getString(R.string.legal_info_url))
        }
      }
    }
  }
}
