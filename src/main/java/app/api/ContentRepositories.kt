/*
 * Bundles the API interface with the page and community repositories in one value.
 */
package app.api

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import app.feed.PageRepository

class ContentRepositories(
    val coyoApiInterface: CoyoApiInterface,
    val pageRepository: PageRepository,
    val communityRepository: CommunityRepository
)
