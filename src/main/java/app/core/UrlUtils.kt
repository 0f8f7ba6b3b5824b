package app.core

import app.content.News
import client.connect.RoomSqlFactory
import java.net.URI
import app.core.quoteHost

object UrlUtils {

  /**
   * Labels in the same order as the checks list in getNativeSupportAndContentType, eleven of each:
   * the index of the first true check selects the label, so adding or reordering a check needs the
   * same change here.
   */
  val contentTypeNames = listOf(
    "Blog article", "Timeline post", "Comms post", "File / Folder", "Blog app",
    "Wiki app", "Content app", "Page", "Community", "User Profile", "Homepage"
  )

  /** An URL on the tenant's own host. */
  fun isInternalUrl(url: String?, domain: String): Boolean = hasDomain(url, domain)

  /**
   * Whether the app opens [url] in its own screens, and the content type (one of
   * [contentTypeNames], in that order of checks) analytics label it with; any other URL gives
   * false and "".
   */
  fun getNativeSupportAndContentType(url: String, domain: String): Pair<Boolean, String> {
    // Computed separately so that a comms post, which isPostUrl also accepts, is kept out of the
    // Timeline post slot and lands in the Comms post slot instead.
    val isCommsPost = isPostUrl(url, domain) && Regex("https://${url.quoteHost()}/comms/posts/(.*)").matches(url)
    val index = listOf(
      isBlogPostUrl(url), (!isCommsPost && isPostUrl(url, domain)) || isTimelineItemUrl(url, domain), isCommsPost,
      isFileUrl(url, domain) || isPageFileLibraryUrl(url, domain) || isWorkspaceFileLibraryUrl(url, domain),
      isBlogUrl(url), isWikiUrl(url, domain) || isWorkspaceWikiUrl(url, domain) || isWikiListViewUrl(url, domain),
      isContentAppUrl(url, domain), isPageBlogOrTimelineUrl(url, domain), isWorkspaceBlogOrTimelineUrl(url, domain),
      isProfileUrl(url), isHomeUrl(url, domain),
    ).indexOf(true)
    // An index of -1 means no check matched.
    return if (index < 0) false to "" else true to contentTypeNames[index]
  }

  /** Check if the url's host equals the given domain without using regex. */
  fun hasDomain(url1: String?, domain: String): Boolean {
    if (url1 == null || url1.isEmpty()) {
      return false
    }

    return try {
      val urlDomain = URI(url1).host

      urlDomain == domain
    } catch (e: Exception) {
      false
    }
  }

  fun isBlogUrl(url: String?): Boolean {
    return if (url == null || url.isEmpty()) {
      false
    } else {
      // No hasDomain check here, unlike most predicates; any path may sit between the space
      // segment and apps/blog/, so blog post URLs match too.
      Regex( "https://${url.quoteHost()}/(pages|workspaces)/.*/apps/blog/.*")
        .matches(url)
    }
  }

  fun isContentAppUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex("https://${url.quoteHost()}/(pages|workspaces)/.*/apps/content/.*")
        .matches(url)
    }
  }

  fun isPostUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Accepts both post shapes: the timeline-items/remote path and the comms/posts path.
      Regex("https://${url.quoteHost()}/web/timeline-items/remote/(.*)").matches(url) ||
        Regex("https://${url.quoteHost()}/comms/posts/(.*)").matches(url)
    }
  }

  fun isBlogPostUrl(url: String?): Boolean {
    return if (url == null || url.isEmpty()) {
      false
    } else {
      // A view segment must follow apps/blog/<blog>, which separates a post from the blog itself;
      // like isBlogUrl, this skips the domain check.
      Regex("https://${url.quoteHost()}/(pages|workspaces)/(.*)\\/apps\\/blog\\/(.*)\\/view\\/(.*)").matches(url)
    }
  }

  fun getBlogSlug(url: String?): String {
    return if (url == null || url.isEmpty()) {
      ""
    } else {
      val domain = URI(url).host

      val postIdRegex = Regex("https://$domain/(pages|workspaces)/.*/apps/blog/")
      val slug = url.substring(
        startIndex = postIdRegex.find(url)?.value?.length ?: 0
      )

      val pathSegments = slug.split("/")
      pathSegments.first()
    }
  }

  /** Builds a blog post from its url: post slug, blog slug and page or workspace id. */
  fun parseBlogUrl(blogPostUrl: String?): News {
    return if (blogPostUrl == null || blogPostUrl.isEmpty()) {
      News.EMPTY
    } else {
      val domain = URI(blogPostUrl).host
      val postSlug = blogPostUrl.substring(blogPostUrl.lastIndexOf('/') + 1).substringBefore("#")

      val blogRegex = Regex("https://$domain/(pages|workspaces)/(.*)/apps/blog/")
      // Expects a /view segment, as isBlogPostUrl requires. The slice runs from the end of the
      // blog prefix to the last /view, giving news in the example, while pageId becomes w1.
      val blogSlug = blogPostUrl.substring(
        blogRegex.find(blogPostUrl)?.value?.length ?: 0,
        blogPostUrl.lastIndexOf("/view")
      )
      val pageId = getPageOrWorkspaceId(blogPostUrl)

      News(postSlug, blogSlug, pageId)
    }
  }

  /**
   * Returns an empty string for null or empty input, but null when neither pattern finds an id.
   */
  fun getPostId(url: String?): String? {
    return if (url == null || url.isEmpty()) {
      ""
    } else {
      val domain = url.quoteHost()
      val postNewIdRegex = Regex("https://$domain/comms/posts/([a-fA-F0-9\\-]+)")
      val postOldIdRegex = Regex("https://$domain/web/timeline-items/remote/([a-fA-F0-9\\-]+)")

      // The comms/posts form is tried first. Only hex digits and hyphens are captured, so the id
      // ends at the first other character, such as a slash or question mark.
      postNewIdRegex.find(url)?.groupValues?.get(1) ?: postOldIdRegex.find(url)?.groupValues?.get(1)
    }
  }

  fun isProfileUrl(profileUrl: String?): Boolean {
    return if (profileUrl == null || profileUrl.isEmpty()) {
      false
    } else {
      // The id may be empty and holds lowercase letters, digits and hyphens; only an optional
      // slash and an activity or info tab may follow it.
      val profileRegex = Regex("https://${profileUrl.quoteHost()}\\/profile\\/([a-z0-9\\-]*)\\/?(activity|info)?")
      return profileRegex.matches(profileUrl)
    }
  }

  fun getProfileId(profileUrl: String?): String {
    return if (profileUrl == null || profileUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(profileUrl).host
      val profileRelativePath = profileUrl.substring(
        startIndex = "https://$domain/profile/".length
      )

      val pathSegments = profileRelativePath.split("/")
      pathSegments.first()
    }
  }

  fun isTimelineItemUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex("https://${url.quoteHost()}\\/timeline\\/item\\/(.*)").matches(url)
    }
  }

  fun isHomeUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex("https://${url.quoteHost()}/home/.*\$").matches(url)
    }
  }

  fun getHomeId(homeUrl: String?): String {
    return if (homeUrl == null || homeUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(homeUrl).host

      // Uses find instead of a full match, so a trailing query or fragment is tolerated; the id is
      // word characters and hyphens, and an unmatched URL gives an empty string.
      val regex = Regex("https://${domain}/home/([\\w-]+)/?")
      return regex.find(homeUrl)?.groupValues?.getOrNull(1).orEmpty()
    }
  }

  fun isFileUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Needs two lowercase segments after files/; anything may follow them.
      Regex("https://${url.quoteHost()}\\/files\\/([a-z0-9\\-]*)\\/([a-z0-9\\-]*)\\/?(.*)?").matches(url)
    }
  }

  fun getFileSegments(url: String?): List<String> {
    return if (url == null || url.isEmpty()) {
      emptyList()
    } else {
      val domain = URI(url).host
      val fileSegmentPath = url.substring(
        startIndex = "https://$domain/files/".length
      )
      val pathSegments = fileSegmentPath.split("/").take(2)
      pathSegments
    }
  }

  fun isWikiListViewUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Matches a wiki page inside a page or workspace; the list/view/<slug> part is mandatory and
      // anything may trail it.
      Regex(
        "https://${url.quoteHost()}\\/(pages|workspaces)\\/([a-z0-9\\-]*)\\/?" +
          "(apps\\/wiki\\/([a-z0-9\\-]*))\\/list\\/view\\/([a-z0-9\\-]*).*?"
      )
        .matches(url)
    }
  }

  fun isPageBlogOrTimelineUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex(
        "https://${url.quoteHost()}" +
          "\\/pages/([a-z0-9\\-]*)\\/?(apps\\/(timeline|blog)\\/([a-z0-9\\-]*))?"
      )
        .matches(url)
    }
  }

  fun isWorkspaceBlogOrTimelineUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Same as isPageBlogOrTimelineUrl, but for workspaces.
      Regex(
        "https://${url.quoteHost()}" +
          "\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/(timeline|blog)\\/([a-z0-9\\-]*))?"
      )
        .matches(url)
    }
  }

  fun isWorkspaceBlogPostUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Workspace-only and with a domain check, unlike isBlogPostUrl; the segments after
      // workspaces, blog and view must be lowercase letters, digits or hyphens.
      Regex(
        "https://${url.quoteHost()}" +
          "/workspaces\\/([a-z0-9\\-]*)\\/?(apps\\/blog\\/([a-z0-9\\-]*))\\/view\\/([a-z0-9\\-]*).*?"
      )
        .matches(url)
    }
  }

  fun isPageFileLibraryUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Requires apps/file-library/<id> after the page id; any folder path may follow.
      Regex(
        "https://${url.quoteHost()}" +
          "\\/pages/([a-z0-9\\-]*)\\/?(apps\\/file-library\\/([a-z0-9\\-]*))\\/?(.*)?"
      )
        .matches(url)
    }
  }

  fun isWorkspaceFileLibraryUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex(
        "https://${url.quoteHost()}" +
          "\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/file-library\\/([a-z0-9\\-]*))\\/?(.*)?"
      )
        .matches(url)
    }
  }

  fun isWikiUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      // Page-scoped only; getNativeSupportAndContentType ORs it with isWorkspaceWikiUrl and
      // isWikiListViewUrl.
      Regex("https://${url.quoteHost()}\\/pages/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/?(.*)?")
        .matches(url)
    }
  }

  fun isWorkspaceWikiUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex("https://${url.quoteHost()}\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/?(.*)?")
        .matches(url)
    }
  }

  fun isCreateUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex("https://${url.quoteHost()}.*(events|pages|workspaces)/create.*").matches(url)
    }
  }

  fun isEventUrl(url: String?, domain: String): Boolean {
    return hasDomain(url, domain) && if (url == null || url.isEmpty()) {
      false
    } else {
      Regex("https://${url.quoteHost()}/events(/([a-z0-9\\-]+)/?)?(.*)?").matches(url)
    }
  }

  fun getEventId(eventUrl: String?): String {
    return if (eventUrl == null || eventUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(eventUrl).host

      val regex = Regex("https://$domain/events/([\\w-]+)/?")
      return regex.find(eventUrl)?.groupValues?.getOrNull(1).orEmpty()
    }
  }

  fun getPageId(pageUrl: String?): String {
    return if (pageUrl == null || pageUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(pageUrl).host
      val pageRelativePath = pageUrl.substring(
        startIndex = "https://$domain/pages/".length
      )

      val pathSegments = pageRelativePath.split("/")
      pathSegments.first()
    }
  }

  fun getWorkspaceId(pagePostUrl: String?): String {
    return if (pagePostUrl == null || pagePostUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(pagePostUrl).host
      val pageRelativePath = pagePostUrl.substring(
        startIndex = "https://$domain/workspaces/".length
      )

      val pathSegments = pageRelativePath.split("/")
      pathSegments.first()
    }
  }

  fun getWikiId(pageUrl: String?): String {
    return if (pageUrl == null || pageUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(pageUrl).host
      val wikiIdRegex = Regex("https://$domain/(pages|workspaces)/.*/apps/wiki/")
      val wikiId = pageUrl.substring(
        startIndex = wikiIdRegex.find(pageUrl)?.value?.length ?: 0
      )

      val pathSegments = wikiId.split("/")
      pathSegments.first()
    }
  }

  fun getWikiPageSlug(pageUrl: String?): String {
    return if (pageUrl.isNullOrEmpty()) {
      ""
    } else {
      val domain = URI(pageUrl).host
      val wikiIdRegex = Regex("https://$domain/(pages|workspaces)/(.*)/apps/wiki/(.*)/list/view/")
      val slug = pageUrl.substring(
        startIndex = wikiIdRegex.find(pageUrl)?.value?.length ?: 0
      )
      val pathSegments = slug.split("/", "#")
      val pageSlug = pathSegments.first()

      // remove query string
      if (pageSlug.contains("?")) {
        pageSlug.split("?").first()
      } else {
        pageSlug
      }
    }
  }

  fun getPageOrWorkspaceId(urlString: String?): String {
    return if (urlString.isNullOrEmpty()) {
      ""
    } else {
      val domain = URI(urlString).host
      // The space segment must follow the host directly; the first path segment after it is the id
      // for either kind of space.
      val idRegex = Regex("https://$domain/(pages|workspaces)/")
      val urlSlug = urlString.substring(
        startIndex = idRegex.find(urlString)?.value?.length ?: 0
      )

      val pathSegments = urlSlug.split("/")
      pathSegments.first()
    }
  }

  fun getSpaceId(url: String?): String {
    return if (url.isNullOrEmpty()) {
      ""
    } else {
      val domain = URI(url).host
      // Same steps and result as getPageOrWorkspaceId.
      val idRegex = Regex("https://$domain/(pages|workspaces)/")
      val urlSlug = url.substring(
        startIndex = idRegex.find(url)?.value?.length ?: 0
      )

      val pathSegments = urlSlug.split("/")
      pathSegments.first()
    }
  }

  fun getFileLibraryId(fileFolderUrl: String?): String {
    return if (fileFolderUrl == null || fileFolderUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(fileFolderUrl).host
      val plRegex = Regex("https://$domain/(pages|workspaces)/.*/apps/file-library/")

      val prefixLength = plRegex.find(fileFolderUrl)?.value?.length ?: 0
      val plId = fileFolderUrl.substring(
        startIndex = prefixLength
      )
      plId.split("/")[0]
    }
  }

  fun getLastPathSegment(fileFolderUrl: String?): String {
    return if (fileFolderUrl == null || fileFolderUrl.isEmpty()) {
      ""
    } else {
      val startIndex = fileFolderUrl.lastIndexOf("/") + 1
      val queryIndex = if (fileFolderUrl.contains("?")) fileFolderUrl.lastIndexOf("?") else fileFolderUrl.length
      fileFolderUrl.substring(startIndex, queryIndex)
    }
  }

  fun getContentId(contentUrl: String?): String {
    return if (contentUrl == null || contentUrl.isEmpty()) {
      ""
    } else {
      val domain = URI(contentUrl).host
      val contentRegex = Regex("https://$domain/(pages|workspaces)/.*/apps/content/")

      val slugStart = contentRegex.find(contentUrl)?.value?.length ?: 0
      val slug = contentUrl.substring(
        startIndex = slugStart
      )
      slug.split("/", "#")[0]
    }
  }
}
