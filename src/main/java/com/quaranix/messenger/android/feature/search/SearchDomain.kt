/*
 * Two search domains; the search view model defaults to PAGE.
 */
package com.quaranix.messenger.android.feature.search

import androidx.annotation.Keep

@Keep
enum class SearchDomain { COMMUNITY, PAGE }
