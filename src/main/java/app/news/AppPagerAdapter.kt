/*
 * Turns an ordered list of AppResponse entries into ViewPager2 pages, one fragment per entry,
 * hosted in the given fragment's child fragment manager and lifecycle. Callers fill the list
 * through addApp, and the list's size is the page count. createFragment reads the entry at a
 * position and picks a fragment class by its key string, passing sender details, the feed type and
 * a create permission in Bundle arguments. indexOfApp maps a key back to a page position, and keys
 * with no native screen go to a generic fragment that receives the whole entry.
 */
package app.news

import android.os.Bundle
import allapps.AllAppsFragment
import allapps.AppKey
import allapps.NonNativeAppsFragment
import app.communities.ui.CommunityInfoFragment
import app.content.ui.ContentAppFragment
import app.documents.DocumentsAppFragment
import app.feature.subscription.PageInfoFragment
import app.home.homepages.HomepageFragment
import app.notifications.NotificationsFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.timeline2.TimelineFragment
import app.wiki.WikiAppFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import contactdetails.ContactDetailsFragment
import androidx.fragment.app.Fragment

/**
 * feedType, senderName, senderAvatar and canCreateTimeline stay fixed for the adapter's life,
 * while senderId is read from each entry.
 */
class AppPagerAdapter(
        fragment: Fragment,
        private val feedType: FeedType,
        private val senderName: String?,
        private val senderAvatar: String?,
        private val canCreateTimeline: Boolean
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

  /**
   * Insertion order is page order, and because the list is public and mutable, any change to it
   * changes what createFragment and getItemCount see.
   */
  val apps = ArrayList<AppResponse>()
  // The pages as the contact screen counts them (ActivityActionHandler).
  val tabs get() = apps

  /**
   * Only appends and calls no notify method, so the pager sees the new page only once something
   * notifies it.
   */
  fun addApp(app: AppResponse) {
    apps += app
  }

  /**
   * Builds a new fragment on every call and throws IndexOutOfBoundsException when position is not
   * below apps.size.
   */
  override fun createFragment(position: Int): Fragment {
    val app = apps[position]
    when (app.key) {
      "timeline" -> {
        val timelineFragment = TimelineFragment()
        timelineFragment.arguments = Bundle().apply {
          putString("senderName", senderName)
          putString("senderId", app.senderId)
          putSerializable("feedType", feedType)

          // Public, personal and media archive feeds depend on canCreateTimeline alone, while the
          // others also need createPost. Because ?: binds tighter than &&, a null _permissions
          // counts as false. For example, a group feed with canCreateTimeline true and
          // _permissions null gives false, while a personal feed with the same inputs gives true.
          val createPermissionAllowed =
            when (feedType) {
              FeedType.PUBLIC_TIMELINE -> canCreateTimeline
              FeedType.PERSONAL_TIMELINE -> canCreateTimeline
              FeedType.GROUP_TIMELINE -> canCreateTimeline && app._permissions?.createPost ?: false
              FeedType.PAGE_TIMELINE -> canCreateTimeline && app._permissions?.createPost ?: false
              FeedType.COMMUNITY_TIMELINE -> canCreateTimeline && app._permissions?.createPost ?: false
              FeedType.MEDIA_ARCHIVE_TIMELINE -> canCreateTimeline
              // the other feeds (FeedType's later entries): the app must grant createPost as well
              else -> canCreateTimeline && app._permissions?.createPost ?: false
            }
          putBoolean("createTimelineItemPermission", createPermissionAllowed)
        }
        return timelineFragment
      }

      "blog" -> {
        val newsFragment = NewsFragment()
        // A personal timeline gets no arguments at all, so the per-app flag, app id and sender
        // details are all absent.
        if (feedType != FeedType.PERSONAL_TIMELINE) {
          newsFragment.arguments = Bundle().apply {
            putBoolean("loadPerApp", true)
            putString("appId", app.id)
            putString("senderName", senderName)
            putString("senderAvatar", senderAvatar)
            putString("senderId", app.senderId)
          }
        }
        return newsFragment
      }

      "file-library" -> {
        val documentsFragment = DocumentsAppFragment()
        documentsFragment.arguments = Bundle().apply {
          putString("rootFolderId", app.rootFolderId)
          putString("senderId", app.senderId)
          putBoolean("documentAppRoot", true)
          // Defaults to true when settings is null.
          putBoolean("documentAppShowAuthor", app.settings?.showAuthors ?: true)
          putString("appId", app.id)
        }
        return documentsFragment
      }

      "wiki" -> {
        val wikiFragment = WikiAppFragment()
        wikiFragment.arguments = Bundle().apply {
          putString("senderId", app.senderId)
          putString("appId", app.id)
        }
        return wikiFragment
      }

      "user_profile" -> {
        val contactDetailsFragment = ContactDetailsFragment()
        return contactDetailsFragment
      }

      "all_apps" -> {
        val wikiFragment = AllAppsFragment()
        wikiFragment.arguments = Bundle().apply {
          putString("senderId", app.senderId)
        }
        return wikiFragment
      }

      "community_info" -> {
        val communityInfoFragment = CommunityInfoFragment()
        communityInfoFragment.arguments = Bundle().apply {
          putString("senderId", app.senderId)
        }
        return communityInfoFragment
      }

      "page_info" -> {
        val pageInfoFragment = PageInfoFragment()
        pageInfoFragment.arguments = Bundle().apply {
          putString("senderId", app.senderId)
        }
        return pageInfoFragment
      }

      "homepage" -> {
        val homepageFragment = HomepageFragment()
        homepageFragment.arguments = Bundle().apply {
          putString("homepageId", app.id)
        }
        return homepageFragment
      }

      "stories" -> {
        // Reuses TimelineFragment with only the stories flag, so it gets no sender, feed type or
        // permission.
        val storiesFragment = TimelineFragment()
        storiesFragment.arguments = Bundle().apply {
          putBoolean("showStoriesTimeline", true)
        }
        return storiesFragment
      }

      "content" -> {
        val contentFragment = ContentAppFragment()
        contentFragment.arguments = Bundle().apply {
          putString("contentAppId", app.id)
          putString("senderId", app.senderId)
          putString("senderType", app.senderType)
        }
        return contentFragment
      }

      "notifications" -> {
        return NotificationsFragment()
      }

      else -> {
        // putSerializable needs AppResponse to be Serializable, and the fragment can then read any
        // field from the whole entry.
        val nonNativeAppsFragment = NonNativeAppsFragment()
        nonNativeAppsFragment.arguments = Bundle().apply {
          putSerializable("nonNativeApp", app)
        }
        return nonNativeAppsFragment
      }
    }
  }

  override fun getItemCount(): Int {
    return apps.size
  }

  /**
   * Returns the first position whose key equals the AppKey's value, or -1 when no entry matches.
   */
  fun indexOfApp(appKeyName: AppKey): Int {
    apps.forEachIndexed { index, app ->
      if (app.key == appKeyName.value) {
        return index
      }
    }
    return -1
  }
}
