package app.teaser

import app.network.RestApi
import com.quaranix.messenger.android.io.persistence.data.TeaserImage

/** The teaser image's server path (RestApi.path), under the name the bookmark row calls. */
fun TeaserImage.buildTeaserImageUrl(): String = RestApi.path(this)
