package app.home.homepages

import com.quaranix.geiger.engage.android.R
import core.absoluteUrl
import core.dialogLiveData
import common.FormattedText

/**
 * String callbacks of the homepage: 0 shows a message dialog, 1 formats image urls, any other opens a url.
 */
internal fun HomepageFragment.homepageStringCallback(caseIndex: Int) = when (caseIndex) {
	// Null messages are ignored, and nothing is shown once the fragment has no activity.
	0 -> { message: String? ->
		if (message != null) {
			activity?.let { activity ->
				val model = viewModel
				dialogLiveData(
					FormattedText(emptyArray(), 0),
					FormattedText(emptyArray(), 0),
					FormattedText(emptyArray(), R.string.shared_ok),
					FormattedText(emptyArray(), 0),
					model.dialogEvents,
				).observe(viewLifecycleOwner) { dialog ->
					dialog.show(activity, message)
				}
			}
		}
	}
	// Each branch returns a lambda of a different type, so callers must know which index yields
	// which signature.
	1 -> { url: String ->
		imageUrlFormatError.resolveBaseUrl(url)
	}
	else -> { url: String ->
		urlNavigator.openUrl(url.absoluteUrl(sharedPrefsStorage.domain))
	}
}
