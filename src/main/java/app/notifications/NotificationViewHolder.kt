/*
 * Turns one notification list item into a rendered row. bind reads the item, sets the row height,
 * builds a localized message from the notification's message key and its trimmed string arguments,
 * renders that message as Markdown, and fills the relative time, avatar, icon and excerpt views.
 * The notification and its mentions are stored in fields first, because the helpers setIcon and
 * setBodyText read them. A final switch on typeName decides for each kind whether the excerpt and
 * the tinted thumbnail icon appear. Every branch sets the visibility of both views, so a reused
 * holder never keeps the previous row's state.
 */
package app.notifications

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.content.Contact
import app.content.Notification2
import app.databinding.AdapterItemNotificationBinding
import app.ui.state.ListItem
import app.util.formatDate
import app.util.formatPlural
import extensions.relativeTimeString
import app.util.toSpanned
import app.util.truncate
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.NotificationTargetType
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds the views of one row plus the image loader, resources and Markdown renderer it needs. The
 * holder is reused across bind calls, so all per-row state is overwritten on each call.
 */
class NotificationViewHolder(
  private val binding: AdapterItemNotificationBinding,
  private val imgLoader: ContactImageLoader,
  private val resources: Resources,
  private val markwon: Markwon,
) : BaseViewHolder(binding.root) {

  /**
   * Set at the start of every bind and read later by setIcon (for the clicked tint) and
   * setBodyText (for the excerpt), so both helpers must only run after this assignment.
   */
  var notification: Notification2? = null
  var mentionedUsers: List<Contact>? = null

  /**
   * Assumes the item is a NotificationUIListItem. A null item leaves every field null, so the
   * message and avatar fall through to their empty cases.
   */
  override fun bind(item: ListItem?) {
    // A nullable cast: null passes through, while an item of any other type throws
    // ClassCastException.
    val notificationItem = item as NotificationUIListItem?
    binding.root.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      if (notificationItem?.notification?.target?.name == NotificationTargetType.LIST_ENTRY.value) {
        // A height of 0 collapses rows whose target name matches the LIST_ENTRY value, so they
        // take no space in the list while still being bound.
        0
      } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
      }
    )
    // Assigned before any helper call below, since the helpers read these fields rather than
    // parameters.
    notification = notificationItem?.notification
    mentionedUsers = notificationItem?.mentions

    val itemView = itemView
    val context = itemView.context
    // Trims all four arguments once so every format call below gets values without surrounding
    // whitespace. Null arguments stay null.
    val values = notification?.messageArguments?.let {
      it.copy(
        s1 = it.s1?.trim(),
        s2 = it.s2?.trim(),
        s3 = it.s3?.trim(),
        s4 = it.s4?.trim(),
      )
    }

    // Maps the message key to a string resource and fills in positional arguments. Keys that
    // NotificationType2 does not match fall to the else branch, which shows the raw key text.
    val message = notification?.messageKey?.let { key ->
      when (NotificationType2.fromValue(key)) {
        NotificationType2.WorkspaceInvited ->
          context.resources.getString(R.string.notifications_workspace_invited, values?.s1)
        NotificationType2.WorkspaceInvitedAdmin ->
          context.resources.getString(R.string.notifications_workspace_invited_admin, values?.s1)
        NotificationType2.WorkspaceInvitedUser ->
          context.resources.getString(R.string.notifications_workspace_invited_user, values?.s1)
        NotificationType2.WorkspaceRequested -> {
          // s2 holds the number of requesting users
          when (values?.s2?.toInt()) {
            // The single and double cases pass an empty string as the second format argument,
            // where the many case passes the pluralized count of others.
            1 -> context.resources.getString(
              R.string.notifications_community_requested_one,
              values?.s1,
              "",
              values?.s3,
            )
            2 -> context.resources.getString(
              R.string.notifications_community_requested_two,
              values?.s1,
              "",
              values?.s3,
              values?.s4,
            )
            else -> {
              // With more than two requesters, the first two are named and the rest are counted.
              // For example, s2 = "5" gives others = 3, which is used both to pick the plural form
              // and as its format argument. A non-numeric s2 throws NumberFormatException from
              // toInt.
              val count = values?.s2?.let {
                val others = it.toInt() - 2
                context.resources.getQuantityString(
                  R.plurals.notifications_community_request_argument_count,
                  others,
                  others,
                )
              }
              context.resources.getString(
                R.string.notifications_community_requested_more,
                values?.s1,
                count,
                values?.s3,
                values?.s4,
              )
            }
          }
        }
        NotificationType2.WorkspaceRejected ->
          context.resources.getString(R.string.notifications_workspace_rejected, values?.s1)
        NotificationType2.WorkspaceApproved ->
          context.resources.getString(R.string.notifications_workspace_approved, values?.s1)
        NotificationType2.WorkspaceDeleted ->
          context.resources.getString(R.string.notifications_community_removed, values?.s1)
        NotificationType2.WorkspaceJoined ->
          context.resources.getString(R.string.notifications_workspace_joined, values?.s1, values?.s2)
        NotificationType2.WorkspaceJoined25 ->
          context.resources.getString(R.string.notifications_workspace_joined_25, values?.s1)
        NotificationType2.WorkspaceJoined50 ->
          context.resources.getString(R.string.notifications_workspace_joined_50, values?.s1)
        NotificationType2.WorkspaceJoined100 ->
          context.resources.getString(R.string.notifications_workspace_joined_100, values?.s1)
        NotificationType2.WorkspaceJoined200 ->
          context.resources.getString(R.string.notifications_workspace_joined_200, values?.s1)
        NotificationType2.WorkspaceJoined500 ->
          context.resources.getString(R.string.notifications_workspace_joined_500, values?.s1)
        NotificationType2.UserFollowOne ->
          context.resources.getString(R.string.notifications_user_follow_one, values?.s1)
        NotificationType2.UserFollowTwo ->
          context.resources.getString(R.string.notifications_user_follow_two, values?.s1)
        NotificationType2.UserFollowMany ->
          context.resources.getString(R.string.notifications_user_follow_many, values?.s1, values?.s2)
        NotificationType2.UserFollow25 ->
          context.resources.getString(R.string.notifications_user_follow_25, values?.s1, values?.s2)
        NotificationType2.UserFollow50 ->
          context.resources.getString(R.string.notifications_user_follow_50, values?.s1, values?.s2)
        NotificationType2.UserFollow100 ->
          context.resources.getString(R.string.notifications_user_follow_100, values?.s1, values?.s2)
        NotificationType2.UserFollow200 ->
          context.resources.getString(R.string.notifications_user_follow_200, values?.s1, values?.s2)
        NotificationType2.UserFollow500 ->
          context.resources.getString(R.string.notifications_user_follow_500, values?.s1, values?.s2)
        NotificationType2.WikiArticlePublished2 ->
          context.resources.getString(
            R.string.notifications_wiki_article_published,
            values?.s1,
            values?.s2,
            values?.s3,
          )
        NotificationType2.WikiArticleEdited2 ->
          context.resources.getString(
            R.string.notifications_wiki_article_edited,
            values?.s1,
            values?.s2,
            values?.s3,
          )
        NotificationType2.WikiArticlePublishedNoAuthor ->
          context.resources.getString(
            R.string.notifications_wiki_article_published_no_author,
            values?.s1,
            values?.s2,
            values?.s3,
          )
        NotificationType2.WikiArticleEditedNoAuthor ->
          context.resources.getString(
            R.string.notifications_wiki_article_edited_no_author,
            values?.s1,
            values?.s2,
            values?.s3,
          )
        NotificationType2.FileCreated ->
          context.resources.getString(
            R.string.notifications_file_created,
            values?.s1,
            values?.s2,
            values?.s3,
          )
        NotificationType2.BlogArticlePublished ->
          context.resources.getString(
            R.string.notifications_blog_article_published,
            values?.s1,
            values?.s2,
            values?.s3,
          )
        NotificationType2.CommentNew -> {
          // s1 names what was commented on. Only "timeline_item" and "comment" get a phrase, and
          // any other value leaves the author part empty.
          val author = when (values?.s1) {
            "timeline_item" -> context.resources.getString(R.string.notifications_the_post_by)
            "comment" -> context.resources.getString(R.string.notifications_the_comment_by)
            else -> ""
          }
          // s4 is the count of other commenters. It is passed as both the quantity and the format
          // argument, together with a separate resource for the zero case. A null s4 leaves others
          // null.
          val others = values?.s4?.toInt()?.let { numOthers ->
            context.resources.formatPlural(
              R.plurals.notifications_comment_argument_count,
              R.string.notifications_comment_argument_zero,
              numOthers,
              numOthers,
            )
          }
          // Format order is the author phrase, then s2, then s3, then the others phrase.
          context.resources.getString(
            R.string.notifications_comment_new,
            author,
            values?.s2,
            values?.s3,
            others,
          )
        }
        NotificationType2.MentionTimelineItem ->
          context.resources.getString(R.string.notifications_mention_timeline_item, values?.s1)
        NotificationType2.MentionComment ->
          context.resources.getString(R.string.notifications_mention_comment, values?.s1)
        // Event titles are cut with truncate(50) before formatting. The updated case also formats
        // s3 as a date in the device's default locale.
        NotificationType2.EventUpdated ->
          context.resources.getString(
            R.string.notifications_event_updated,
            values?.s1?.truncate(50),
            values?.s3?.let {
              it.formatDate("MMM d, yyyy 'at' HH:mm", Locale.getDefault())
            },
          )
        NotificationType2.EventCancelled ->
          context.resources.getString(R.string.notifications_event_cancelled, values?.s1?.truncate(50))
        NotificationType2.EventFullyBooked ->
          context.resources.getString(R.string.notifications_event_fully_booked, values?.s1?.truncate(50))
        NotificationType2.EventInvited ->
          context.resources.getString(R.string.notifications_event_invited, values?.s1?.truncate(50))
        NotificationType2.EventAttending ->
          context.resources.getString(R.string.notifications_event_attending, values?.s1?.truncate(50), values?.s2)
        NotificationType2.EventMaybeAttending ->
          context.resources.getString(R.string.notifications_event_maybe_attending, values?.s1?.truncate(50), values?.s2)
        NotificationType2.EventNotAttending ->
          context.resources.getString(R.string.notifications_event_not_attending, values?.s1?.truncate(50), values?.s2)
        else -> key
      }
    }

    // The finished message goes through Markwon, so any Markdown in the resource strings or
    // arguments is styled in timestampText.
    markwon.setMarkdown(binding.timestampText, message.toString())

    // titleText shows the creation time relative to now.
    binding.titleText.text = notification?.created?.relativeTimeString(resources)
    // avatarImage is hidden once the notification has been clicked and shown otherwise. The
    // thumbnail tint in setIcon follows the same flag.
    binding.avatarImage.visibility = if (notification?.clicked == true) View.GONE else View.VISIBLE

    val author = notification?.author

    if (author != null) {
      val args = notification?.messageKey
      // A sender id is looked up only for the two wiki keys without an author. It then replaces
      // the author's avatar with a path built from that id, while the author's id and display name
      // are kept.
      val senderId =
        if (args == "NOTIFICATIONS.WIKI.ARTICLE.PUBLISHED_NO_AUTHOR" || args == "NOTIFICATIONS.WIKI.ARTICLE.EDITED_NO_AUTHOR") {
          notification?.target?.params?.senderId
        } else null
      imgLoader.bindContact(
        Contact.EMPTY.copy(
          id = author.id,
          displayName = author.displayName,
          // articles without an author show the sender's avatar instead
          avatar = if (senderId != null) {
            "/api/senders/$senderId/images/avatar"
          } else {
            // For every other key, or when no sender id is present, the author's own avatar URL is
            // used.
            author.imageUrls.avatar
          },
        ),
        binding.avatarBinding.avatarImage,
        binding.avatarBinding.avatarInitials,
      )
    } else {
      // With no author, an empty contact is bound, so the loader clears any image or initials left
      // over from a previous row.
      imgLoader.bindContact(
        Contact.EMPTY,
        binding.avatarBinding.avatarImage,
        binding.avatarBinding.avatarInitials,
      )
    }
    val typeName = notification?.typeName
    // Each branch sets subtitleText either to GONE or, through setBodyText, to VISIBLE. It also
    // sets thumbnailImage either to GONE or, through setIcon, to VISIBLE, which resets both views
    // on a reused holder. Unlisted type names show the excerpt without an icon.
    when (typeName) {
      "new-comment" -> {
        setIcon(R.drawable.ic_event_notification)
        setBodyText()
      }
      "event-invited" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "event-maybe-attending" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "event-updated" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "event-cancelled" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "event-fully-booked" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "event-not-attending" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "event-attending" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_event_notification)
      }
      "blog-article" -> {
        setBodyText()
        binding.thumbnailImage.visibility = View.GONE
      }
      "wiki-article" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_wiki_app)
      }
      "file-created" -> {
        binding.subtitleText.visibility = View.GONE
        binding.thumbnailImage.visibility = View.GONE
      }
      "user-mention" -> {
        setIcon(R.drawable.ic_indicator_mentioned)
        setBodyText()
      }
      "user-follow" -> {
        binding.subtitleText.visibility = View.GONE
        binding.thumbnailImage.visibility = View.GONE
      }
      "workspace-requested" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_communities)
      }
      "workspace-removed" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_communities)
      }
      "workspace-rejected" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_communities)
      }
      "workspace-invited" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_communities)
      }
      "workspace-approved" -> {
        binding.subtitleText.visibility = View.GONE
        setIcon(R.drawable.ic_communities)
      }
      else -> {
        setBodyText()
        binding.thumbnailImage.visibility = View.GONE
      }
    }
  }

  /**
   * Shows the thumbnail with the given drawable, tinted by clicked state: n200 once clicked,
   * otherwise action_color.
   */
  private fun setIcon(@DrawableRes resId: Int) {
    binding.thumbnailImage.visibility = View.VISIBLE
    binding.thumbnailImage.setImageResource(resId)
    // mutate() gives this drawable its own state, so the tint does not spread to other views that
    // load the same resource.
    binding.thumbnailImage.drawable.mutate().setTint(
      ContextCompat.getColor(
        binding.thumbnailImage.context,
        if (notification?.clicked == true) R.color.n200 else R.color.action_color
      )
    )
  }

  /**
   * Shows the notification excerpt and styles mentions in bold. It always leaves subtitleText
   * visible, even when the excerpt is null.
   */
  private fun setBodyText() {
    binding.subtitleText.text = notification?.excerpt
    // Runs the mention pass unless the mention list is empty or the excerpt is blank. A null list
    // also passes this check.
    if (mentionedUsers?.isEmpty() != true && !binding.subtitleText.text.isNullOrBlank()) {
      // replace @slug mentions with the bold display name of the mentioned user
      val pattern = Pattern.compile("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)")
      // Mentions must contain a hyphen to match: "@jane-doe" matches, "@jane" does not. The
      // lookbehind also skips an @ that directly follows a letter, digit or hyphen.
      var excerpt = binding.subtitleText.text.toString()
      var matcher = pattern.matcher(excerpt)
      // Each pass handles one slug and then rescans the rewritten text from the start. Because
      // every replacement drops the leading @, each pass removes at least one match and the loop
      // ends.
      while (matcher.find()) {
        val slug = matcher.group(1)
        // A slug with no matching contact keeps its slug as the display text, so it is still
        // bolded and its @ is still removed.
        val displayName = mentionedUsers?.find { contact -> contact.slug == slug }?.displayName ?: slug
        // Replaces every occurrence of this exact slug. The lookahead stops "@jane-doe" from
        // rewriting the start of "@jane-doe-2". For example, "Hi @jane-doe!" becomes "Hi <b>Jane
        // Doe</b>!".
        excerpt = excerpt.replace(Regex("(?<![-0-9a-zA-Z])@" + Regex.escape(slug) + "(?![-0-9a-zA-Z])")) {
          "<b>$displayName</b>"
        }
        // A new matcher is needed because the previous one still points into the string before the
        // replacement.
        matcher = pattern.matcher(excerpt)
      }
      // The rewritten text, with its inserted bold tags, is converted with toSpanned before being
      // set on the view.
      val styledText = excerpt.toSpanned()
      binding.subtitleText.text = styledText
    }
    // Set here rather than inside the branch, so an excerpt with no mentions is shown as well.
    binding.subtitleText.visibility = View.VISIBLE
  }
}
