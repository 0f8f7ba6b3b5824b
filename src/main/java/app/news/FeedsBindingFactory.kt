/*
 * Exposes HomeFeedsBinding::bind as a reusable View-to-binding function.
 */
package app.news

import android.view.View
import app.databinding.HomeFeedsBinding

object FeedsBindingFactory : (View) -> HomeFeedsBinding by HomeFeedsBinding::bind
