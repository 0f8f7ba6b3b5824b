/*
 * Turns Android layout resource ids into data binding objects for view trees that are already
 * inflated. A static table gives each of 200 layouts a code from 1 to 200. getDataBinder looks the
 * id up, reads the root tag, and sends the code to one of four ranges of fifty. Each case there
 * either calls a constructor that takes only the root, or calls MapperSupport.mapBindings, casts
 * the returned slots and wires them by hand. getLayoutId goes the other way, from a
 * "layout/<name>_0" tag back to a resource id, and collectDependencies hands the runtime one
 * further mapper.
 */
package com.quaranix.messenger.android;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chaos.view.PinView;
import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.quaranix.messenger.android.views.AttachmentDocs;
import com.quaranix.messenger.android.views.AttachmentWithPreview;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.*;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can ask it for bindings. All
 * lookup state is the static layoutIdToCode table, and the class has no instance fields, so every
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to an internal code from 1 to 200.
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(200);

  static {
    {
      // Code 1 opens the first block, which runs to code 50 (adapter_item_global_search_header)
      // and is served by createBindingsFirstGroup.
      layoutIdToCode.put(R.layout.about_screen_item_view_content, 1);
      layoutIdToCode.put(R.layout.about_screen_item_view_switch, 2);
      layoutIdToCode.put(R.layout.activity_about, 3);
      layoutIdToCode.put(R.layout.activity_biometric_blocked, 4);
      layoutIdToCode.put(R.layout.activity_channel, 5);
      layoutIdToCode.put(R.layout.activity_channel_attachments, 6);
      layoutIdToCode.put(R.layout.activity_channel_details, 7);
      layoutIdToCode.put(R.layout.activity_channel_group_details, 8);
      layoutIdToCode.put(R.layout.activity_communities_list, 9);
      layoutIdToCode.put(R.layout.activity_community_details, 10);
      layoutIdToCode.put(R.layout.activity_contact_details, 11);
      layoutIdToCode.put(R.layout.activity_create_timeline_item, 12);
      layoutIdToCode.put(R.layout.activity_document_app, 13);
      layoutIdToCode.put(R.layout.activity_enforce_app_update, 14);
      layoutIdToCode.put(R.layout.activity_event_details, 15);
      layoutIdToCode.put(R.layout.activity_feedback_culture_cards, 16);
      layoutIdToCode.put(R.layout.activity_file_details, 17);
      layoutIdToCode.put(R.layout.activity_global_search, 18);
      layoutIdToCode.put(R.layout.activity_group_name, 19);
      layoutIdToCode.put(R.layout.activity_home, 20);
      layoutIdToCode.put(R.layout.activity_language, 21);
      layoutIdToCode.put(R.layout.activity_page_subscription, 22);
      layoutIdToCode.put(R.layout.activity_page_subscription_detail, 23);
      layoutIdToCode.put(R.layout.activity_photo_detail, 24);
      layoutIdToCode.put(R.layout.activity_report_item, 25);
      layoutIdToCode.put(R.layout.activity_search, 26);
      layoutIdToCode.put(R.layout.activity_security, 27);
      layoutIdToCode.put(R.layout.activity_settings, 28);
      layoutIdToCode.put(R.layout.activity_share_receiver, 29);
      layoutIdToCode.put(R.layout.activity_terms_of_use, 30);
      layoutIdToCode.put(R.layout.activity_web_login, 31);
      layoutIdToCode.put(R.layout.adapter_bookmark_widget_item_view, 32);
      layoutIdToCode.put(R.layout.adapter_contact_phone_number_item_view, 33);
      layoutIdToCode.put(R.layout.adapter_item_all_apps, 34);
      layoutIdToCode.put(R.layout.adapter_item_attachment_preview, 35);
      layoutIdToCode.put(R.layout.adapter_item_auth_provider, 36);
      layoutIdToCode.put(R.layout.adapter_item_channel_member, 37);
      layoutIdToCode.put(R.layout.adapter_item_comment, 38);
      layoutIdToCode.put(R.layout.adapter_item_comment_attachment_doc, 39);
      layoutIdToCode.put(R.layout.adapter_item_comment_attachment_image, 40);
      layoutIdToCode.put(R.layout.adapter_item_contact, 41);
      layoutIdToCode.put(R.layout.adapter_item_documents_app_file, 42);
      layoutIdToCode.put(R.layout.adapter_item_downloads, 43);
      layoutIdToCode.put(R.layout.adapter_item_feedback_card, 44);
      layoutIdToCode.put(R.layout.adapter_item_file_upload, 45);
      layoutIdToCode.put(R.layout.adapter_item_global_search_article, 46);
      layoutIdToCode.put(R.layout.adapter_item_global_search_event, 47);
      layoutIdToCode.put(R.layout.adapter_item_global_search_file, 48);
      layoutIdToCode.put(R.layout.adapter_item_global_search_footer, 49);
      layoutIdToCode.put(R.layout.adapter_item_global_search_header, 50);
      // Code 51 opens the second block, codes 51 to 100, served by createBindingsSecondGroup
      // because (51 - 1) / 50 = 1.
      layoutIdToCode.put(R.layout.adapter_item_global_search_sender, 51);
      layoutIdToCode.put(R.layout.adapter_item_global_search_timeline_post, 52);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget, 53);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_button, 54);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_callout, 55);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_divider, 56);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_headline, 57);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_image, 58);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_latest_blog, 59);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_place_holder, 60);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_teaser, 61);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_teaser_slide, 62);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_text, 63);
      layoutIdToCode.put(R.layout.adapter_item_homepage_widget_video, 64);
      layoutIdToCode.put(R.layout.adapter_item_image_upload, 65);
      layoutIdToCode.put(R.layout.adapter_item_language, 66);
      layoutIdToCode.put(R.layout.adapter_item_latest_files, 67);
      layoutIdToCode.put(R.layout.adapter_item_latest_wiki_articles, 68);
      layoutIdToCode.put(R.layout.adapter_item_link_preview, 69);
      layoutIdToCode.put(R.layout.adapter_item_new_colleague, 70);
      layoutIdToCode.put(R.layout.adapter_item_news, 71);
      layoutIdToCode.put(R.layout.adapter_item_news_content, 72);
      layoutIdToCode.put(R.layout.adapter_item_notification, 73);
      layoutIdToCode.put(R.layout.adapter_item_page, 74);
      layoutIdToCode.put(R.layout.adapter_item_photo_details, 75);
      layoutIdToCode.put(R.layout.adapter_item_poll_answer, 76);
      layoutIdToCode.put(R.layout.adapter_item_search_filter, 77);
      layoutIdToCode.put(R.layout.adapter_item_search_result, 78);
      layoutIdToCode.put(R.layout.adapter_item_selectable_contact, 79);
      layoutIdToCode.put(R.layout.adapter_item_selected_contact, 80);
      layoutIdToCode.put(R.layout.adapter_item_selected_search_filters, 81);
      layoutIdToCode.put(R.layout.adapter_item_shared_page_community, 82);
      layoutIdToCode.put(R.layout.adapter_item_survey, 83);
      layoutIdToCode.put(R.layout.adapter_item_timeline, 84);
      layoutIdToCode.put(R.layout.adapter_item_timeline_create_item, 85);
      layoutIdToCode.put(R.layout.adapter_item_timeline_share_blog, 86);
      layoutIdToCode.put(R.layout.adapter_item_timeline_share_post, 87);
      layoutIdToCode.put(R.layout.adapter_item_timeline_shared_event, 88);
      layoutIdToCode.put(R.layout.adapter_item_timeline_shared_wiki, 89);
      layoutIdToCode.put(R.layout.adapter_item_timeline_story_post, 90);
      layoutIdToCode.put(R.layout.adapter_item_widget_blog_article, 91);
      layoutIdToCode.put(R.layout.adapter_item_widget_bookmarking, 92);
      layoutIdToCode.put(R.layout.adapter_item_widget_downloads, 93);
      layoutIdToCode.put(R.layout.adapter_item_widget_latest_files, 94);
      layoutIdToCode.put(R.layout.adapter_item_widget_latest_wikis, 95);
      layoutIdToCode.put(R.layout.adapter_item_widget_media, 96);
      layoutIdToCode.put(R.layout.adapter_item_widget_plugin, 97);
      layoutIdToCode.put(R.layout.adapter_item_widget_poll, 98);
      layoutIdToCode.put(R.layout.adapter_item_widget_recommended_blog_article, 99);
      layoutIdToCode.put(R.layout.adapter_item_widget_rte, 100);
      // Code 101 opens the third block, codes 101 to 150, served by createBindingsThirdGroup
      // because (101 - 1) / 50 = 2.
      layoutIdToCode.put(R.layout.adapter_item_widget_single_file, 101);
      layoutIdToCode.put(R.layout.adapter_item_widget_user_profile, 102);
      layoutIdToCode.put(R.layout.adapter_item_widget_wiki_article, 103);
      layoutIdToCode.put(R.layout.adapter_story_post_details_content, 104);
      layoutIdToCode.put(R.layout.bottom_sheet_app_lock_options, 105);
      layoutIdToCode.put(R.layout.bottom_sheet_call_contact, 106);
      layoutIdToCode.put(R.layout.bottom_sheet_channel_contact, 107);
      layoutIdToCode.put(R.layout.bottom_sheet_edit_avatar_or_cover_layout, 108);
      layoutIdToCode.put(R.layout.bottom_sheet_edit_comment, 109);
      layoutIdToCode.put(R.layout.bottom_sheet_event_reply, 110);
      layoutIdToCode.put(R.layout.bottom_sheet_reactions_list, 111);
      layoutIdToCode.put(R.layout.bottom_sheet_target_post_list, 112);
      layoutIdToCode.put(R.layout.bottom_sheet_timeline_item, 113);
      layoutIdToCode.put(R.layout.burger_menu_item_view_content, 114);
      layoutIdToCode.put(R.layout.chat_box_view, 115);
      layoutIdToCode.put(R.layout.create_single_channel_fragment, 116);
      layoutIdToCode.put(R.layout.expandable_chat_image_buttons_layout, 117);
      layoutIdToCode.put(R.layout.fragment_all_apps, 118);
      layoutIdToCode.put(R.layout.fragment_comments, 119);
      layoutIdToCode.put(R.layout.fragment_community_info, 120);
      layoutIdToCode.put(R.layout.fragment_contact_details, 121);
      layoutIdToCode.put(R.layout.fragment_content_app, 122);
      layoutIdToCode.put(R.layout.fragment_documents_app, 123);
      layoutIdToCode.put(R.layout.fragment_event_info, 124);
      layoutIdToCode.put(R.layout.fragment_global_search, 125);
      layoutIdToCode.put(R.layout.fragment_home_channels, 126);
      layoutIdToCode.put(R.layout.fragment_home_contacts, 127);
      layoutIdToCode.put(R.layout.fragment_home_feeds, 128);
      layoutIdToCode.put(R.layout.fragment_home_news, 129);
      layoutIdToCode.put(R.layout.fragment_home_notifications, 130);
      layoutIdToCode.put(R.layout.fragment_homepage, 131);
      layoutIdToCode.put(R.layout.fragment_menu_navigations, 132);
      layoutIdToCode.put(R.layout.fragment_on_boarding_change_password, 133);
      layoutIdToCode.put(R.layout.fragment_on_boarding_domain_input, 134);
      layoutIdToCode.put(R.layout.fragment_on_boarding_login, 135);
      layoutIdToCode.put(R.layout.fragment_on_boarding_welcome, 136);
      layoutIdToCode.put(R.layout.fragment_password, 137);
      layoutIdToCode.put(R.layout.fragment_search, 138);
      layoutIdToCode.put(R.layout.fragment_search_filter, 139);
      layoutIdToCode.put(R.layout.fragment_security, 140);
      layoutIdToCode.put(R.layout.fragment_timeline, 141);
      layoutIdToCode.put(R.layout.fragment_timeline_details_post, 142);
      layoutIdToCode.put(R.layout.fragment_timeline_details_shared_post, 143);
      layoutIdToCode.put(R.layout.fragment_timeline_details_shared_wiki, 144);
      layoutIdToCode.put(R.layout.fragment_timeline_details_story_post, 145);
      layoutIdToCode.put(R.layout.fragment_wiki_app, 146);
      layoutIdToCode.put(R.layout.fragment_wiki_details, 147);
      layoutIdToCode.put(R.layout.item_community, 148);
      layoutIdToCode.put(R.layout.item_image_group_preview, 149);
      layoutIdToCode.put(R.layout.item_share_as_profile_picture, 150);
      // From code 151 up to 200 the cases are not in a separate method but are written inline in
      // getDataBinder's nested switch, reached when (intId - 1) / 50 is 3.
      layoutIdToCode.put(R.layout.item_targets_bottom_sheet, 151);
      layoutIdToCode.put(R.layout.item_user_reaction, 152);
      layoutIdToCode.put(R.layout.manage_group_channel_base_fragment, 153);
      layoutIdToCode.put(R.layout.menu_screen_bottom_view_content, 154);
      layoutIdToCode.put(R.layout.menu_screen_item_view_content, 155);
      layoutIdToCode.put(R.layout.page_info_fragment, 156);
      layoutIdToCode.put(R.layout.replying_to_message_view_content, 157);
      layoutIdToCode.put(R.layout.scroll_to_unread_message_view, 158);
      layoutIdToCode.put(R.layout.setting_screen_item_view_content, 159);
      layoutIdToCode.put(R.layout.user_details_header_view_content, 160);
      layoutIdToCode.put(R.layout.view_apps_group_separator, 161);
      layoutIdToCode.put(R.layout.view_attachment_preview_doc, 162);
      layoutIdToCode.put(R.layout.view_attachment_preview_image, 163);
      layoutIdToCode.put(R.layout.view_avatar, 164);
      layoutIdToCode.put(R.layout.view_contact_details_field, 165);
      // Codes 166 and 167, like 175, 182 to 185, 187 and 189, belong to the bindings whose
      // constructors take a View[]. The array overload of getDataBinder serves these same nine
      // codes.
      layoutIdToCode.put(R.layout.view_custom_expandable_image_button, 166);
      layoutIdToCode.put(R.layout.view_custom_input_box, 167);
      layoutIdToCode.put(R.layout.view_disabled_commenting_message, 168);
      layoutIdToCode.put(R.layout.view_divider, 169);
      layoutIdToCode.put(R.layout.view_gray_list_separator, 170);
      layoutIdToCode.put(R.layout.view_image_group, 171);
      layoutIdToCode.put(R.layout.view_item_channel_files_document, 172);
      layoutIdToCode.put(R.layout.view_item_channel_files_image, 173);
      layoutIdToCode.put(R.layout.view_link_preview, 174);
      layoutIdToCode.put(R.layout.view_message_date_header, 175);
      layoutIdToCode.put(R.layout.view_new_colleagues, 176);
      layoutIdToCode.put(R.layout.view_podcast_status_layout, 177);
      layoutIdToCode.put(R.layout.view_reactions_comments_count, 178);
      layoutIdToCode.put(R.layout.view_row_image_group, 179);
      layoutIdToCode.put(R.layout.view_scroll_to_bottom, 180);
      layoutIdToCode.put(R.layout.view_search_filters_group_separator, 181);
      layoutIdToCode.put(R.layout.view_search_toolbar, 182);
      layoutIdToCode.put(R.layout.view_story_confirmed, 183);
      layoutIdToCode.put(R.layout.view_story_confirmed_dark, 184);
      layoutIdToCode.put(R.layout.view_story_header, 185);
      layoutIdToCode.put(R.layout.view_story_post_details_container, 186);
      layoutIdToCode.put(R.layout.view_story_to_be_confirmed, 187);
      layoutIdToCode.put(R.layout.view_tag, 188);
      layoutIdToCode.put(R.layout.view_timeline_header, 189);
      layoutIdToCode.put(R.layout.view_timeline_post, 190);
      layoutIdToCode.put(R.layout.view_timeline_removed_by_admin, 191);
      layoutIdToCode.put(R.layout.view_timeline_reported_under_review, 192);
      layoutIdToCode.put(R.layout.view_timeline_shared_event, 193);
      layoutIdToCode.put(R.layout.view_timeline_shared_page, 194);
      layoutIdToCode.put(R.layout.view_timeline_shared_post, 195);
      layoutIdToCode.put(R.layout.view_timeline_shared_wiki, 196);
      layoutIdToCode.put(R.layout.view_timeline_social_components, 197);
      layoutIdToCode.put(R.layout.view_timeline_sticky_header, 198);
      layoutIdToCode.put(R.layout.view_timeline_story_post, 199);
      // Code 200 is the last. A layout put after it as 201 would give (201 - 1) / 50 = 4, a value
      // getDataBinder has no case for, so its lookup would end in null.
      layoutIdToCode.put(R.layout.wiki_article_item_view, 200);
    }
  }

  /**
   * Builds the binding for codes 1 to 50. getDataBinder calls it only after (intId - 1) / 50 came
   * out as 0 and the tag was found to be non-null. Each case compares the tag with the literal
   * "layout/<name>_0" of its own layout, so the code and the tag must name the same layout. A code
   * outside 1 to 50 matches no case, and the method returns null.
   */
  public static ViewDataBinding createBindingsFirstGroup(View view, int intId, Object tag) {
    switch (intId) {
      case 1: {
        // equals is called on the literal rather than on tag, so a tag of any type can be compared
        // without a cast. A tag that is not a String is never equal, and it ends in the exception
        // below.
        if ("layout/about_screen_item_view_content_0".equals(tag)) {
          // When the binding's constructor takes only the root view, this mapper does nothing more
          // than pick the class. It maps no slots and clears no tags here.
          return new AboutScreenItemBinding2(view);
        }
        // The message names the expected layout and echoes the tag it got. For example, a view
        // whose tag is "layout/activity_about_0" passed in with the id of
        // about_screen_item_view_content gets code 1, fails the equals check and lands here.
        throw new IllegalArgumentException("The tag for about_screen_item_view_content is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/about_screen_item_view_switch_0".equals(tag)) {
          return new AboutSwitchItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for about_screen_item_view_switch is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_biometric_blocked_0".equals(tag)) {
          return new AuthenticationBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_biometric_blocked is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_channel_0".equals(tag)) {
          return new ChannelBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_channel_attachments_0".equals(tag)) {
          // mapBindings returns five slots. The indices read below must match
          // ChannelFilesFragmentBinding.sViewsWithIds and the way the layout numbers its views. No
          // includes table is passed, so slot 3, the toolbar, comes back as a plain View and not
          // as a nested binding.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, ChannelFilesFragmentBinding.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          TextView textView = (TextView) boundViews[2];
          RecyclerViewSupportingEmptyState recyclerView = (RecyclerViewSupportingEmptyState) boundViews[4];
          // The arguments follow the constructor's parameter order, not slot order: slots 1, 0, 2
          // and 4. A wrong index throws ClassCastException at the cast when the types differ. When
          // the types match, as with two TextViews, it wires the wrong view without any error.
          ChannelFilesFragmentBinding binding = new ChannelFilesFragmentBinding(null, view, appBarLayout, coordinatorLayout, textView, recyclerView);
          // -1L has all 64 bits set, so every bit of the binding's dirty mask is marked before the
          // first evaluation runs.
          binding.dirtyFlags = -1L;
          // Clearing the plain tags frees View.getTag for app code. It does not touch the binding
          // stored under R.id.dataBinding below, because setTag(int, Object) keeps keyed tags
          // apart from the plain one.
          binding.appBar.setTag(null);
          binding.coordinator.setTag(null);
          binding.titleText.setTag(null);
          Object toolbarView = boundViews[3];
          // The toolbar slot can be null, as this check shows, so the included toolbar goes to
          // DetailScreenToolbarBinding.bind only when it exists. The value that bind returns is
          // not kept here.
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          // Storing the binding under the R.id.dataBinding key ties the root view to its binding.
          // That is the key the library's lookup from a view to its binding reads. It is stored
          // before invalidateAll, so the tag is already in place when the refresh is requested.
          view.setTag(R.id.dataBinding, binding);
          // invalidateAll comes last, after every slot is wired and every tag is cleared, so the
          // refresh it requests starts from a complete binding.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_channel_attachments is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_channel_details_0".equals(tag)) {
          return new ChannelDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_details is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_channel_group_details_0".equals(tag)) {
          // Eight slots. In this class the field that takes -1L is named mDirtyFlags, while other
          // bindings use dirtyFlags, so code copied between cases must be checked against the
          // target class's field name.
          Object[] boundViews = MapperSupport.mapBindings(view, 8, null, ChannelGroupDetailsBinding.sViewsWithIds);
          FloatingActionButton floatingActionButton = (FloatingActionButton) boundViews[7];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          TextView textView = (TextView) boundViews[2];
          TextView textView2 = (TextView) boundViews[5];
          RecyclerView recyclerView = (RecyclerView) boundViews[6];
          TextInputEditText textInputEditText = (TextInputEditText) boundViews[4];
          TextInputLayout textInputLayout = (TextInputLayout) boundViews[1];
          // The constructor takes slots 7, 0, 2, 5, 6, 4 and 1. Slot 3 is the included toolbar,
          // handled after the tags are cleared.
          ChannelGroupDetailsBinding binding = new ChannelGroupDetailsBinding(null, view, floatingActionButton, constraintLayout, textView, textView2, recyclerView, textInputEditText, textInputLayout);
          binding.mDirtyFlags = -1L;
          binding.channelLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.nameInputLayout.setTag(null);
          Object toolbarView = boundViews[3];
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_channel_group_details is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_communities_list_0".equals(tag)) {
          // Five slots: 0 coordinator, 1 app bar, 2 included toolbar, 3 tabs, 4 pager. Slot 2 is
          // not a constructor argument; it is only passed to DetailScreenToolbarBinding.bind
          // below.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, CommunitiesBinding.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          TabLayout tabLayout = (TabLayout) boundViews[3];
          ViewPager2 viewPager = (ViewPager2) boundViews[4];
          CommunitiesBinding binding = new CommunitiesBinding(null, view, appBarLayout, coordinatorLayout, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          binding.appBarLayout.setTag(null);
          binding.coordinatorLayout.setTag(null);
          Object toolbarView = boundViews[2];
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_communities_list is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_community_details_0".equals(tag)) {
          // Thirteen slots. Here the toolbar is a real Toolbar in slot 9 and goes straight to the
          // constructor, so there is no included toolbar to bind as in cases 6, 8 and 9. Only the
          // coordinator has its plain tag cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 13, null, CommunityHeaderBinding.viewIdIndexes);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[4];
          CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) boundViews[2];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          FrameLayout frameLayout = (FrameLayout) boundViews[10];
          TextView textView = (TextView) boundViews[5];
          RowImageGroupView rowImageGroupView = (RowImageGroupView) boundViews[6];
          TextView textView2 = (TextView) boundViews[8];
          TextView textView3 = (TextView) boundViews[7];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[3];
          FrameLayout frameLayout2 = (FrameLayout) boundViews[11];
          TextView textView4 = (TextView) boundViews[12];
          Toolbar toolbar = (Toolbar) boundViews[9];
          CommunityHeaderBinding binding = new CommunityHeaderBinding(null, view, imageView, collapsingToolbarLayout, coordinatorLayout, frameLayout, textView, rowImageGroupView, textView2, textView3, frameLayout2,
              textView4, toolbar);
          binding.dirtyFlags = -1L;
          binding.coordinatorLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_community_details is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_contact_details_0".equals(tag)) {
          // The sIncludes argument lets mapBindings create nested bindings for included layouts.
          // Slot 7 therefore holds an ViewAvatarBinding rather than a View.
          Object[] boundViews = MapperSupport.mapBindings(view, 24, ContactDetailsBinding.includedLayouts, ContactDetailsBinding.viewIdMap);
          // Slot 0 is the coordinator and slot 8 the app bar. The text views are spread over slots
          // 2 to 6, 18, 19 and 21, so no ordering by view type can be assumed when the layout
          // changes.
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[8];
          FrameLayout frameLayout = (FrameLayout) boundViews[1];
          CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) boundViews[9];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          View spacerView = (View) boundViews[13];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[11];
          View overlayView = (View) boundViews[12];
          MaterialTextView materialTextView = (MaterialTextView) boundViews[6];
          MaterialTextView materialTextView2 = (MaterialTextView) boundViews[4];
          MaterialTextView materialTextView3 = (MaterialTextView) boundViews[3];
          MaterialTextView materialTextView4 = (MaterialTextView) boundViews[21];
          MaterialTextView materialTextView5 = (MaterialTextView) boundViews[5];
          FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[20];
          ViewAvatarBinding avatar = (ViewAvatarBinding) boundViews[7];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[10];
          AppCompatImageView imageView2 = (AppCompatImageView) boundViews[15];
          FrameLayout frameLayout2 = (FrameLayout) boundViews[14];
          AppCompatImageView imageView3 = (AppCompatImageView) boundViews[16];
          TextView textView = (TextView) boundViews[19];
          Toolbar toolbar = (Toolbar) boundViews[22];
          FlexboxLayout flexboxLayout2 = (FlexboxLayout) boundViews[17];
          TextView textView2 = (TextView) boundViews[2];
          FrameLayout frameLayout3 = (FrameLayout) boundViews[23];
          TextView textView3 = (TextView) boundViews[18];
          // Constructor order is slots 8, 1, 9, 0, 11, 12, 6, 4, 3, 21, 5, 20, 7, 10, 14, 16, 19,
          // 22, 17, 2, 23, 18, which is 22 arguments after the leading null and the root.
          ContactDetailsBinding binding = new ContactDetailsBinding(null, view, appBarLayout, frameLayout, collapsingToolbarLayout, coordinatorLayout, imageView, overlayView, materialTextView, materialTextView2, materialTextView3,
              materialTextView4, materialTextView5, flexboxLayout, avatar, constraintLayout, frameLayout2, imageView3, textView, toolbar, textView2, frameLayout3,
              textView3);
          binding.dirtyFlags = -1L;
          binding.contentFrame.setTag(null);
          binding.coordinator.setTag(null);
          binding.nameText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.tagText.setTag(null);
          binding.emailText.setTag(null);
          // avatarInclude is the nested ViewAvatarBinding from slot 7. It is linked back to this
          // parent only when it is non-null. This happens before the binding is stored on the root
          // and invalidated.
          ViewDataBinding included = binding.avatarInclude;
          if (included != null) {
            MapperSupport.setContainingBinding(included, binding);
          }
          binding.moreText.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_contact_details is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_create_timeline_item_0".equals(tag)) {
          return new CreateTimelineItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_timeline_item is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_document_app_0".equals(tag)) {
          return new DocumentsActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_document_app is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_enforce_app_update_0".equals(tag)) {
          return new ButtonBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_enforce_app_update is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_event_details_0".equals(tag)) {
          // Nineteen slots. Here slot 0 is the ConstraintLayout (cleared below as
          // eventDetailLayout) and slot 1 the coordinator, whereas cases 6 and 9 put a coordinator
          // in slot 0. Which view sits in slot 0 differs from layout to layout.
          Object[] boundViews = MapperSupport.mapBindings(view, 19, null, EventDetailBinding.VIEWS_WITH_IDS);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[2];
          CardView cardView = (CardView) boundViews[8];
          View spacer = (View) boundViews[7];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[5];
          View spacer2 = (View) boundViews[6];
          TextView textView = (TextView) boundViews[10];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          TabLayout tabLayout = (TabLayout) boundViews[14];
          ViewPager2 viewPager = (ViewPager2) boundViews[15];
          LinearLayout linearLayout = (LinearLayout) boundViews[16];
          LinearLayout linearLayout2 = (LinearLayout) boundViews[13];
          TextView textView2 = (TextView) boundViews[9];
          TextView textView3 = (TextView) boundViews[11];
          CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) boundViews[3];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) boundViews[4];
          TextView textView4 = (TextView) boundViews[17];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[1];
          AppCompatButton button = (AppCompatButton) boundViews[18];
          Toolbar toolbar = (Toolbar) boundViews[12];
          // Arguments are slots 2, 7, 5, 6, 10, 0, 14, 15, 16, 9, 3, 4, 17, 18 and 12. There is no
          // include to bind and no nested binding to link, so only one tag is cleared before the
          // binding is stored.
          EventDetailBinding binding = new EventDetailBinding(null, view, appBarLayout, spacer, imageView, spacer2, textView, constraintLayout, tabLayout, viewPager,
              linearLayout, textView2, collapsingToolbarLayout, constraintLayout2, textView4, button, toolbar);
          binding.dirtyFlags = -1L;
          binding.eventDetailLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_feedback_culture_cards_0".equals(tag)) {
          return new FeedbackCultureCardsBinding2(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_culture_cards is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_file_details_0".equals(tag)) {
          return new FileDetailsFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_file_details is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_global_search_0".equals(tag)) {
          return new HomeActivityBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_global_search is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_group_name_0".equals(tag)) {
          // Seven slots: slot 0 is the coordinator, 1 the app bar, and 2 the included toolbar,
          // which is bound below when non-null.
          Object[] boundViews = MapperSupport.mapBindings(view, 7, null, ActivityGroupNameBinding2.sViewsWithIds);
          TextInputEditText textInputEditText = (TextInputEditText) boundViews[4];
          FloatingActionButton floatingActionButton = (FloatingActionButton) boundViews[6];
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          TextInputLayout textInputLayout = (TextInputLayout) boundViews[3];
          RecyclerView recyclerView = (RecyclerView) boundViews[5];
          // The constructor takes slots 4, 6, 1, 0 and 5, in that order, after the leading null
          // and the root.
          ActivityGroupNameBinding2 binding = new ActivityGroupNameBinding2(null, view, textInputEditText, floatingActionButton, appBarLayout, coordinatorLayout, recyclerView);
          binding.mDirtyFlags = -1L;
          binding.appBar.setTag(null);
          binding.coordinatorLayout.setTag(null);
          Object toolbarView = boundViews[2];
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_group_name is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ContentLanguageBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_page_subscription_0".equals(tag)) {
          // Same five-slot shape as case 9, with tabs in slot 3 and pager in slot 4. Here, though,
          // the included toolbar in slot 2 is bound before the two tags are cleared, and the view
          // fields are named appBar and coordinator.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, PagesBindingImpl.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          TabLayout tabLayout = (TabLayout) boundViews[3];
          ViewPager2 viewPager = (ViewPager2) boundViews[4];
          PagesBindingImpl binding = new PagesBindingImpl(null, view, appBarLayout, coordinatorLayout, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          Object toolbarView = boundViews[2];
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          binding.appBar.setTag(null);
          binding.coordinator.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_page_subscription is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_page_subscription_detail_0".equals(tag)) {
          // Seventeen slots. The constructor takes the Toolbar directly from slot 11, so no
          // include binding is needed, and only the coordinator's plain tag is cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 17, null, PageDetailsBinding.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          TextView textView = (TextView) boundViews[14];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[7];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          View spacer = (View) boundViews[6];
          AppCompatImageView imageView2 = (AppCompatImageView) boundViews[4];
          View spacer2 = (View) boundViews[5];
          TextView textView2 = (TextView) boundViews[10];
          FrameLayout frameLayout = (FrameLayout) boundViews[12];
          LinearLayout linearLayout = (LinearLayout) boundViews[13];
          TextView textView3 = (TextView) boundViews[8];
          TextView textView4 = (TextView) boundViews[9];
          CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) boundViews[2];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[3];
          FrameLayout frameLayout2 = (FrameLayout) boundViews[15];
          TextView textView5 = (TextView) boundViews[16];
          Toolbar toolbar = (Toolbar) boundViews[11];
          PageDetailsBinding binding = new PageDetailsBinding(null, view, appBarLayout, imageView, coordinatorLayout, spacer, imageView2, spacer2, textView2, frameLayout, textView3,
              textView4, collapsingToolbarLayout, frameLayout2, textView5, toolbar);
          binding.mDirtyFlags = -1L;
          binding.coordinator.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_page_subscription_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_photo_detail_0".equals(tag)) {
          return new ViewPagerBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_report_item_0".equals(tag)) {
          return new ReportActivityBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_report_item is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_search_0".equals(tag)) {
          // One slot and no id table. The only bound view is read straight from index 0 of the
          // returned array and cast to FrameLayout.
          FrameLayout frameLayout = (FrameLayout) MapperSupport.mapBindings(view, 1, null, null)[0];
          SingleFrameBinding binding = new SingleFrameBinding(null, view, frameLayout);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_security_0".equals(tag)) {
          // Four slots. Here the included toolbar in slot 2 is bound before the binding object
          // exists, and the constructor takes only slots 1 and 0.
          Object[] boundViews = MapperSupport.mapBindings(view, 4, null, SecurityActivityBinding.sViewsWithIds);
          FrameLayout frameLayout = (FrameLayout) boundViews[3];
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          Object toolbarView = boundViews[2];
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          SecurityActivityBinding binding = new SecurityActivityBinding(null, view, appBarLayout, coordinatorLayout);
          binding.mDirtyFlags = -1L;
          // This class names its view fields mAppBar and mCoordinator, not appBar and coordinator
          // as in case 29, so the field names cannot be copied from case to case.
          binding.mAppBar.setTag(null);
          binding.mCoordinator.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_share_receiver_0".equals(tag)) {
          // Same four-slot shape as case 27, but the binding is built first and the toolbar bound
          // after it. The constructor again takes slots 1 and 0.
          Object[] boundViews = MapperSupport.mapBindings(view, 4, null, ShareReceiverBinding.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          FrameLayout frameLayout = (FrameLayout) boundViews[3];
          ShareReceiverBinding binding = new ShareReceiverBinding(null, view, appBarLayout, coordinatorLayout);
          binding.dirtyFlags = -1L;
          Object toolbarView = boundViews[2];
          if (toolbarView != null) {
            DetailScreenToolbarBinding.bind((View) toolbarView);
          }
          binding.appBar.setTag(null);
          binding.coordinator.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_share_receiver is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return new TermsOfUseBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_web_login_0".equals(tag)) {
          return new ActivityWebLoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/adapter_bookmark_widget_item_view_0".equals(tag)) {
          return new BookmarkItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_bookmark_widget_item_view is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/adapter_contact_phone_number_item_view_0".equals(tag)) {
          return new BottomSheetMobileTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_contact_phone_number_item_view is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/adapter_item_all_apps_0".equals(tag)) {
          // Five slots: slot 2 is the ConstraintLayout, passed first; slot 0 is the FrameLayout,
          // passed second. The two ImageViews come from slots 3 and 4, and the TextView from slot
          // 1.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, AppLinkBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[2];
          FrameLayout frameLayout = (FrameLayout) boundViews[0];
          ImageView imageView = (ImageView) boundViews[3];
          TextView textView = (TextView) boundViews[1];
          ImageView imageView2 = (ImageView) boundViews[4];
          AppLinkBindingImpl binding = new AppLinkBindingImpl(null, view, constraintLayout, frameLayout, imageView, textView, imageView2);
          binding.mDirtyFlags = -1L;
          // Only iconFrame and appLabel have their plain tags cleared. The other views keep
          // whatever plain tag they already had.
          binding.iconFrame.setTag(null);
          binding.appLabel.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_all_apps is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/adapter_item_attachment_preview_0".equals(tag)) {
          return new AttachmentPreviewBinding3(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_attachment_preview is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/adapter_item_auth_provider_0".equals(tag)) {
          // A layout with one slot: the MaterialButton comes from index 0, and it is the only view
          // besides the root that the binding receives.
          MaterialButton button = (MaterialButton) MapperSupport.mapBindings(view, 1, null, null)[0];
          ButtonTextBinding binding = new ButtonTextBinding(null, view, button);
          binding.mDirtyFlags = -1L;
          binding.providerButton.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_auth_provider is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/adapter_item_channel_member_0".equals(tag)) {
          return new ContactRoleBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_channel_member is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/adapter_item_comment_0".equals(tag)) {
          return new CommentItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_comment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/adapter_item_comment_attachment_doc_0".equals(tag)) {
          // The custom AttachmentDocs view sits in slot 0. If the layout ever puts another view
          // type there, the cast throws ClassCastException before any binding is made.
          AttachmentDocs attachmentDocs = (AttachmentDocs) MapperSupport.mapBindings(view, 1, null, null)[0];
          AttachmentDocsBinding binding = new AttachmentDocsBinding(null, view, attachmentDocs);
          binding.mDirtyFlags = -1L;
          binding.attachmentDocs.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_comment_attachment_doc is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/adapter_item_comment_attachment_image_0".equals(tag)) {
          // Same one-slot pattern as case 39, but slot 0 holds an AttachmentWithPreview and the
          // field cleared is attachmentPreview.
          AttachmentWithPreview attachmentWithPreview = (AttachmentWithPreview) MapperSupport.mapBindings(view, 1, null, null)[0];
          AttachmentPreviewBinding binding = new AttachmentPreviewBinding(null, view, attachmentWithPreview);
          binding.mDirtyFlags = -1L;
          binding.attachmentPreview.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_comment_attachment_image is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/adapter_item_contact_0".equals(tag)) {
          return new ContactItemDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_contact is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/adapter_item_documents_app_file_0".equals(tag)) {
          return new FileItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_documents_app_file is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/adapter_item_downloads_0".equals(tag)) {
          // Two slots: 0 holds the ConstraintLayout and 1 the AttachmentDocs view.
          Object[] boundViews = MapperSupport.mapBindings(view, 2, null, ViewAttachmentDocsBinding.sViewsWithIds);
          AttachmentDocs attachmentDocs = (AttachmentDocs) boundViews[1];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          // Here the argument order differs from the usual (null, view, ...) form: the root comes
          // first, then slot 0, then slot 1, and null comes last. Cases 169 and 172 use the same
          // trailing-null order.
          ViewAttachmentDocsBinding binding = new ViewAttachmentDocsBinding(view, constraintLayout, attachmentDocs, null);
          binding.mDirtyFlags = -1L;
          binding.itemLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_downloads is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/adapter_item_feedback_card_0".equals(tag)) {
          return new AdapterItemFeedbackCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_feedback_card is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/adapter_item_file_upload_0".equals(tag)) {
          // Six slots: 0 ConstraintLayout, 1 ImageView, 2 TextView, 3 FrameLayout, 4 ProgressBar,
          // 5 ImageButton.
          Object[] boundViews = MapperSupport.mapBindings(view, 6, null, FileUploadItemBinding2.sViewsWithIds);
          ImageButton imageButton = (ImageButton) boundViews[5];
          TextView textView = (TextView) boundViews[2];
          ImageView imageView = (ImageView) boundViews[1];
          ProgressBar progressBar = (ProgressBar) boundViews[4];
          FrameLayout frameLayout = (FrameLayout) boundViews[3];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          // Passed as slots 5, 2, 1, 4, 3 and 0. Only itemLayout, the ConstraintLayout, then has
          // its plain tag cleared.
          FileUploadItemBinding2 binding = new FileUploadItemBinding2(null, view, imageButton, textView, imageView, progressBar, frameLayout, constraintLayout);
          binding.mDirtyFlags = -1L;
          binding.itemLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_file_upload is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/adapter_item_global_search_article_0".equals(tag)) {
          return new TitleCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_article is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/adapter_item_global_search_event_0".equals(tag)) {
          return new EventBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_event is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/adapter_item_global_search_file_0".equals(tag)) {
          return new FileItemBinding3(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_file is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/adapter_item_global_search_footer_0".equals(tag)) {
          return new CardTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_footer is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/adapter_item_global_search_header_0".equals(tag)) {
          return new CountLabelBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a code that has no case above, which getDataBinder never passes to this
    // method. A direct caller with such a code gets null rather than an exception.
    return null;
  }

  /**
   * Codes 51 to 100, reached when (intId - 1) / 50 is 1; code 54, for example, gives 53 / 50 = 1.
   * The same check-the-tag-then-build rule as in the first group applies, and any other code
   * returns null.
   */
  public static ViewDataBinding createBindingsSecondGroup(View view, int intId, Object tag) {
    switch (intId) {
      case 51: {
        if ("layout/adapter_item_global_search_sender_0".equals(tag)) {
          return new MessageSenderBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_sender is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/adapter_item_global_search_timeline_post_0".equals(tag)) {
          return new PostCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_timeline_post is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/adapter_item_homepage_widget_0".equals(tag)) {
          return new WidgetItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/adapter_item_homepage_widget_button_0".equals(tag)) {
          // One slot, a TextView cast from index 0. Cases 55, 57 and 60 share this shape and
          // differ only in binding class, field name and dirty-flag field.
          TextView textView = (TextView) MapperSupport.mapBindings(view, 1, null, null)[0];
          ViewTextOnlyBinding binding = new ViewTextOnlyBinding(null, view, textView);
          // In this binding the mask field is dirtyFlags, while the similar cases 55, 57 and 60
          // use mDirtyFlags.
          binding.dirtyFlags = -1L;
          binding.buttonText.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_button is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/adapter_item_homepage_widget_callout_0".equals(tag)) {
          TextView textView = (TextView) MapperSupport.mapBindings(view, 1, null, null)[0];
          TextBinding binding = new TextBinding(null, view, textView);
          binding.mDirtyFlags = -1L;
          binding.calloutText.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_callout is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/adapter_item_homepage_widget_divider_0".equals(tag)) {
          return new ViewDividerBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_divider is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/adapter_item_homepage_widget_headline_0".equals(tag)) {
          TextView textView = (TextView) MapperSupport.mapBindings(view, 1, null, null)[0];
          AdapterItemHomepageWidgetHeadlineBinding binding = new AdapterItemHomepageWidgetHeadlineBinding(null, view, textView);
          binding.mDirtyFlags = -1L;
          binding.headlineTextView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_headline is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/adapter_item_homepage_widget_image_0".equals(tag)) {
          // Three slots: 0 card, 1 and 2 images. Both images are AppCompatImageView, so swapping
          // the two indices would compile and run, but each image would end up in the other's
          // field.
          Object[] boundViews = MapperSupport.mapBindings(view, 3, null, ImageWidgetBinding.sViewsWithIds);
          CardView cardView = (CardView) boundViews[0];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[2];
          AppCompatImageView imageView2 = (AppCompatImageView) boundViews[1];
          // Passed as slots 0, 2 and 1: slot 2 fills the first image parameter and slot 1 the
          // second.
          ImageWidgetBinding binding = new ImageWidgetBinding(null, view, cardView, imageView, imageView2);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_image is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/adapter_item_homepage_widget_latest_blog_0".equals(tag)) {
          return new LatestBlogWidgetBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_latest_blog is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/adapter_item_homepage_widget_place_holder_0".equals(tag)) {
          TextView textView = (TextView) MapperSupport.mapBindings(view, 1, null, null)[0];
          SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, textView);
          binding.mDirtyFlags = -1L;
          binding.label.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_place_holder is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/adapter_item_homepage_widget_teaser_0".equals(tag)) {
          // Three slots: card, pager and tabs, passed in slot order 0, 1, 2. Only teaserCard then
          // has its plain tag cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 3, null, TeaserWidgetBinding.sViewsWithIds);
          CardView cardView = (CardView) boundViews[0];
          ViewPager2 viewPager = (ViewPager2) boundViews[1];
          TabLayout tabLayout = (TabLayout) boundViews[2];
          TeaserWidgetBinding binding = new TeaserWidgetBinding(null, view, cardView, viewPager, tabLayout);
          binding.mDirtyFlags = -1L;
          binding.teaserCard.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_teaser is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/adapter_item_homepage_widget_teaser_slide_0".equals(tag)) {
          // Four slots, passed as 1, 0, 2, 3: the two AppCompatImageViews surround the
          // ConstraintLayout, and the TextView comes last.
          Object[] boundViews = MapperSupport.mapBindings(view, 4, null, TeaserSlideBinding.VIEWS_WITH_IDS);
          AppCompatImageView imageView = (AppCompatImageView) boundViews[1];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          AppCompatImageView imageView2 = (AppCompatImageView) boundViews[2];
          TextView textView = (TextView) boundViews[3];
          TeaserSlideBinding binding = new TeaserSlideBinding(null, view, imageView, constraintLayout, imageView2, textView);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_teaser_slide is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/adapter_item_homepage_widget_text_0".equals(tag)) {
          return new WidgetTextBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_text is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/adapter_item_homepage_widget_video_0".equals(tag)) {
          // Five slots. The constructor takes slots 0, 4, 1 and 3, that is the card, a TextView,
          // the AppCompatImageView and the second TextView.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, VideoWidgetBinding.sViewsWithIds);
          CardView cardView = (CardView) boundViews[0];
          TextView textView = (TextView) boundViews[4];
          ImageView playIcon = (ImageView) boundViews[2];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[1];
          TextView textView2 = (TextView) boundViews[3];
          VideoWidgetBinding binding = new VideoWidgetBinding(null, view, cardView, textView, imageView, textView2);
          binding.mDirtyFlags = -1L;
          binding.videoCard.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_video is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/adapter_item_image_upload_0".equals(tag)) {
          // Five slots, with the same roles as case 45 but without a text view: button in 4, image
          // in 1, progress bar in 3, frame in 2, container in 0.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, ImageUploadBinding2.sViewIds);
          ImageButton imageButton = (ImageButton) boundViews[4];
          ImageView imageView = (ImageView) boundViews[1];
          ProgressBar progressBar = (ProgressBar) boundViews[3];
          FrameLayout frameLayout = (FrameLayout) boundViews[2];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          ImageUploadBinding2 binding = new ImageUploadBinding2(null, view, imageButton, imageView, progressBar, frameLayout, constraintLayout);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_image_upload is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/adapter_item_language_0".equals(tag)) {
          return new LanguageItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_language is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/adapter_item_latest_files_0".equals(tag)) {
          // The three MaterialTextViews in slots 2, 3 and 4 are passed in that order, then the
          // image from slot 1 and the ConstraintLayout from slot 0.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, LatestFileBinding.sViewsWithIds);
          MaterialTextView materialTextView = (MaterialTextView) boundViews[2];
          MaterialTextView materialTextView2 = (MaterialTextView) boundViews[3];
          MaterialTextView materialTextView3 = (MaterialTextView) boundViews[4];
          AppCompatImageView imageView = (AppCompatImageView) boundViews[1];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          LatestFileBinding binding = new LatestFileBinding(null, view, materialTextView, materialTextView2, materialTextView3, imageView, constraintLayout);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_latest_files is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/adapter_item_latest_wiki_articles_0".equals(tag)) {
          // Four slots. The text views are passed as 1, 3, 2, so the second and third text
          // parameters take their slots out of numeric order.
          Object[] boundViews = MapperSupport.mapBindings(view, 4, null, LatestWikiArticleBinding.viewIdMap);
          MaterialTextView materialTextView = (MaterialTextView) boundViews[1];
          MaterialTextView materialTextView2 = (MaterialTextView) boundViews[3];
          MaterialTextView materialTextView3 = (MaterialTextView) boundViews[2];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          LatestWikiArticleBinding binding = new LatestWikiArticleBinding(null, view, materialTextView, materialTextView2, materialTextView3, constraintLayout);
          binding.mDirtyFlags = -1L;
          binding.itemLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_latest_wiki_articles is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/adapter_item_link_preview_0".equals(tag)) {
          return new ViewTimelineDetailLinkPreviewBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_link_preview is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/adapter_item_new_colleague_0".equals(tag)) {
          return new AdapterItemNewColleagueBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_new_colleague is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/adapter_item_news_0".equals(tag)) {
          return new NewsItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_news is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/adapter_item_news_content_0".equals(tag)) {
          // Nine slots: two ConstraintLayouts (0 and 2), two ImageViews (1 and 3) and five
          // TextViews (4 to 8).
          Object[] boundViews = MapperSupport.mapBindings(view, 9, null, NewsItemBinding3.viewIdIndexes);
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          ImageView imageView = (ImageView) boundViews[1];
          TextView textView = (TextView) boundViews[5];
          TextView textView2 = (TextView) boundViews[8];
          TextView textView3 = (TextView) boundViews[6];
          TextView textView4 = (TextView) boundViews[7];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) boundViews[2];
          ImageView imageView2 = (ImageView) boundViews[3];
          TextView textView5 = (TextView) boundViews[4];
          // Passed as slots 0, 1, 5, 8, 6, 7, 2, 3, 4. Only contentLayout then has its plain tag
          // cleared.
          NewsItemBinding3 binding = new NewsItemBinding3(null, view, constraintLayout, imageView, textView, textView2, textView3, textView4, constraintLayout2, imageView2, textView5);
          binding.dirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_news_content is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/adapter_item_notification_0".equals(tag)) {
          return new NotificationBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_notification is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/adapter_item_page_0".equals(tag)) {
          return new PageItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_page is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/adapter_item_photo_details_0".equals(tag)) {
          return new ImageViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_photo_details is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/adapter_item_poll_answer_0".equals(tag)) {
          return new PollAnswerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_poll_answer is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/adapter_item_search_filter_0".equals(tag)) {
          return new SearchFilterItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_search_filter is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/adapter_item_search_result_0".equals(tag)) {
          return new SearchResultItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_search_result is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/adapter_item_selectable_contact_0".equals(tag)) {
          return new ContactItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_selectable_contact is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/adapter_item_selected_contact_0".equals(tag)) {
          return new ContactItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_selected_contact is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/adapter_item_selected_search_filters_0".equals(tag)) {
          return new FilterItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_selected_search_filters is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/adapter_item_shared_page_community_0".equals(tag)) {
          return new ViewTimelineSharedPageBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_shared_page_community is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/adapter_item_survey_0".equals(tag)) {
          // Nothing but this case ties adapter_item_survey to TimelinePostBinding. Changing the
          // binding class for a layout means editing the case itself; the table entry stays the
          // same.
          return new TimelinePostBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_survey is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/adapter_item_timeline_0".equals(tag)) {
          return new ViewTimelineBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/adapter_item_timeline_create_item_0".equals(tag)) {
          return new TimelineActionsBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_create_item is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/adapter_item_timeline_share_blog_0".equals(tag)) {
          return new TimelineItemBinding3(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_share_blog is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/adapter_item_timeline_share_post_0".equals(tag)) {
          return new TimelinePostSocialBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_share_post is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/adapter_item_timeline_shared_event_0".equals(tag)) {
          return new TimelineSocialBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_shared_event is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/adapter_item_timeline_shared_wiki_0".equals(tag)) {
          return new TimelineSocialBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_shared_wiki is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/adapter_item_timeline_story_post_0".equals(tag)) {
          return new TimelineStoryBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_story_post is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/adapter_item_widget_blog_article_0".equals(tag)) {
          return new BlogArticleItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_blog_article is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/adapter_item_widget_bookmarking_0".equals(tag)) {
          return new BookmarkingWidgetBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_bookmarking is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/adapter_item_widget_downloads_0".equals(tag)) {
          return new DownloadsWidgetBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_downloads is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/adapter_item_widget_latest_files_0".equals(tag)) {
          return new LatestFilesWidgetBinding2(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_latest_files is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/adapter_item_widget_latest_wikis_0".equals(tag)) {
          return new LatestWikisWidgetBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_latest_wikis is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/adapter_item_widget_media_0".equals(tag)) {
          return new PostDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_media is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/adapter_item_widget_plugin_0".equals(tag)) {
          // One slot holding a WebView, cast from index 0 and then cleared like the other
          // single-view cases.
          WebView webView = (WebView) MapperSupport.mapBindings(view, 1, null, null)[0];
          WebContentBinding binding = new WebContentBinding(null, view, webView);
          binding.mDirtyFlags = -1L;
          binding.webView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_plugin is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/adapter_item_widget_poll_0".equals(tag)) {
          return new PollMessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_poll is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/adapter_item_widget_recommended_blog_article_0".equals(tag)) {
          return new RecommendedBlogWidgetBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_recommended_blog_article is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/adapter_item_widget_rte_0".equals(tag)) {
          return new RteWebViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_rte is invalid. Received: " + tag);
      }
    }
    // As in the first group, null is returned only for codes outside 51 to 100.
    return null;
  }

  /**
   * Codes 101 to 150, reached when (intId - 1) / 50 is 2. Code 150 gives 149 / 50 = 2 and lands
   * here, while 151 gives 150 / 50 = 3 and is built inside getDataBinder itself.
   */
  public static ViewDataBinding createBindingsThirdGroup(View view, int intId, Object tag) {
    switch (intId) {
      case 101: {
        if ("layout/adapter_item_widget_single_file_0".equals(tag)) {
          return new FileItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_single_file is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/adapter_item_widget_user_profile_0".equals(tag)) {
          return new ContactDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_user_profile is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/adapter_item_widget_wiki_article_0".equals(tag)) {
          return new WikiArticleItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_wiki_article is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/adapter_story_post_details_content_0".equals(tag)) {
          // Two layouts use similarly named classes: this one builds StoryPostDetailsBinding,
          // while code 145 builds StoryPostDetailsBindingImpl.
          return new StoryPostDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_story_post_details_content is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/bottom_sheet_app_lock_options_0".equals(tag)) {
          return new BottomSheetAppLockPinBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_app_lock_options is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/bottom_sheet_call_contact_0".equals(tag)) {
          return new CallHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_call_contact is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/bottom_sheet_channel_contact_0".equals(tag)) {
          // Five slots and no id table, so all five views reach their slots by index alone. All
          // five have their tags cleared. The four TextViews are passed as slots 3, 2, 4 and 1,
          // and the LinearLayout from slot 0 comes last.
          Object[] boundViews = MapperSupport.mapBindings(view, 5, null, null);
          TextView textView = (TextView) boundViews[3];
          TextView textView2 = (TextView) boundViews[2];
          TextView textView3 = (TextView) boundViews[4];
          TextView textView4 = (TextView) boundViews[1];
          LinearLayout linearLayout = (LinearLayout) boundViews[0];
          ViewManageChannelContactsBinding binding = new ViewManageChannelContactsBinding(null, view, textView, textView2, textView3, textView4, linearLayout);
          binding.mDirtyFlags = -1L;
          binding.nameText.setTag(null);
          binding.phoneText.setTag(null);
          binding.emailText.setTag(null);
          binding.roleText.setTag(null);
          binding.contactContainer.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_channel_contact is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/bottom_sheet_edit_avatar_or_cover_layout_0".equals(tag)) {
          return new AvatarCoverOptionsBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_avatar_or_cover_layout is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/bottom_sheet_edit_comment_0".equals(tag)) {
          // Three LinearLayouts, passed in the order of slots 0, 2 and 1. Only firstLayout then
          // has its plain tag cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 3, null, EditCommentBottomSheetBinding.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) boundViews[0];
          LinearLayout linearLayout2 = (LinearLayout) boundViews[2];
          LinearLayout linearLayout3 = (LinearLayout) boundViews[1];
          EditCommentBottomSheetBinding binding = new EditCommentBottomSheetBinding(null, view, linearLayout, linearLayout2, linearLayout3);
          binding.mDirtyFlags = -1L;
          binding.firstLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_comment is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/bottom_sheet_event_reply_0".equals(tag)) {
          return new ComposeViewBinding2(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_event_reply is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/bottom_sheet_reactions_list_0".equals(tag)) {
          return new LikesListBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reactions_list is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/bottom_sheet_target_post_list_0".equals(tag)) {
          return new LikesListBinding2(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_target_post_list is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/bottom_sheet_timeline_item_0".equals(tag)) {
          return new BottomSheetTimelineBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_timeline_item is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/burger_menu_item_view_content_0".equals(tag)) {
          return new BurgerMenuItemBinding2(view);
        }
        throw new IllegalArgumentException("The tag for burger_menu_item_view_content is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/chat_box_view_0".equals(tag)) {
          return new MessageInputBinding(view);
        }
        throw new IllegalArgumentException("The tag for chat_box_view is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/create_single_channel_fragment_0".equals(tag)) {
          return new BaseContactsBinding(view);
        }
        throw new IllegalArgumentException("The tag for create_single_channel_fragment is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/expandable_chat_image_buttons_layout_0".equals(tag)) {
          return new ComposerActionsBinding(view);
        }
        throw new IllegalArgumentException("The tag for expandable_chat_image_buttons_layout is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_all_apps_0".equals(tag)) {
          // Two slots: the RecyclerView in slot 1 is passed first, and the ConstraintLayout in
          // slot 0 second.
          Object[] boundViews = MapperSupport.mapBindings(view, 2, null, NonNativeAppsBinding.sViewIdMap);
          RecyclerView recyclerView = (RecyclerView) boundViews[1];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          NonNativeAppsBinding binding = new NonNativeAppsBinding(null, view, recyclerView, constraintLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_all_apps is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new CommentsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_community_info_0".equals(tag)) {
          return new CommunityInfoBinding2(view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_info is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_contact_details_0".equals(tag)) {
          // Two slots: the NestedScrollView in slot 0, passed first, and the LinearLayout in slot
          // 1. Only scrollView has its tag cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 2, null, ContactDetailsScrollBinding.viewIdIndexes);
          NestedScrollView nestedScrollView = (NestedScrollView) boundViews[0];
          LinearLayout linearLayout = (LinearLayout) boundViews[1];
          ContactDetailsScrollBinding binding = new ContactDetailsScrollBinding(null, view, nestedScrollView, linearLayout);
          binding.dirtyFlags = -1L;
          binding.scrollView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_contact_details is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_content_app_0".equals(tag)) {
          return new ContentAppFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_app is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_documents_app_0".equals(tag)) {
          // Six slots, passed as 0, 1, 4, 3, 2, 5, with the RecyclerViewSupportingEmptyState from
          // slot 3. rootLayout, titleText and emptyText then have their plain tags cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 6, null, DocumentsAppBinding.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          MaterialTextView materialTextView = (MaterialTextView) boundViews[1];
          FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[4];
          RecyclerViewSupportingEmptyState recyclerView = (RecyclerViewSupportingEmptyState) boundViews[3];
          MaterialTextView materialTextView2 = (MaterialTextView) boundViews[2];
          ProgressBar progressBar = (ProgressBar) boundViews[5];
          DocumentsAppBinding binding = new DocumentsAppBinding(null, view, constraintLayout, materialTextView, flexboxLayout, recyclerView, materialTextView2, progressBar);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.emptyText.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_documents_app is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_event_info_0".equals(tag)) {
          return new ComposeViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_info is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_global_search_0".equals(tag)) {
          // Sixteen slots, the most of any layout in this group, with two ChipGroups (slots 5 and
          // 13) and an edit text in slot 2.
          Object[] boundViews = MapperSupport.mapBindings(view, 16, null, SearchFragmentBinding.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          TextView textView = (TextView) boundViews[12];
          ImageView imageView = (ImageView) boundViews[8];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) boundViews[7];
          ProgressBar progressBar = (ProgressBar) boundViews[3];
          TextView textView2 = (TextView) boundViews[14];
          TextInputEditText textInputEditText = (TextInputEditText) boundViews[2];
          RelativeLayout relativeLayout = (RelativeLayout) boundViews[1];
          RecyclerView recyclerView = (RecyclerView) boundViews[6];
          ChipGroup chipGroup = (ChipGroup) boundViews[5];
          HorizontalScrollView horizontalScrollView = (HorizontalScrollView) boundViews[4];
          TextView textView3 = (TextView) boundViews[9];
          ChipGroup chipGroup2 = (ChipGroup) boundViews[13];
          TextView textView4 = (TextView) boundViews[15];
          TextView textView5 = (TextView) boundViews[11];
          CardView cardView = (CardView) boundViews[10];
          // The constructor takes slots 0, 12, 7, 3, 14, 2, 1, 6, 5, 4, 9, 13, 15, 11 and 10 in
          // that order.
          SearchFragmentBinding binding = new SearchFragmentBinding(null, view, constraintLayout, textView, constraintLayout2, progressBar, textView2, textInputEditText, relativeLayout, recyclerView, chipGroup,
              horizontalScrollView, textView3, chipGroup2, textView4, textView5, cardView);
          binding.mDirtyFlags = -1L;
          binding.mainLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_home_channels_0".equals(tag)) {
          return new ChannelListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_channels is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_home_contacts_0".equals(tag)) {
          // Four slots passed as 0, 3, 2, 1: the ConstraintLayout, two TextViews, then the
          // RecyclerView from slot 1.
          Object[] boundViews = MapperSupport.mapBindings(view, 4, null, ContactsFragmentBinding.viewIdIndex);
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          TextView textView = (TextView) boundViews[3];
          TextView textView2 = (TextView) boundViews[2];
          RecyclerView recyclerView = (RecyclerView) boundViews[1];
          ContactsFragmentBinding binding = new ContactsFragmentBinding(null, view, constraintLayout, textView, textView2, recyclerView);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_home_contacts is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_home_feeds_0".equals(tag)) {
          // Three slots: container, tabs and pager, passed in slot order. tabsContainer then has
          // its plain tag cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 3, null, HomeFeedTabsBinding.viewsWithIds);
          LinearLayout linearLayout = (LinearLayout) boundViews[0];
          TabLayout tabLayout = (TabLayout) boundViews[1];
          ViewPager2 viewPager = (ViewPager2) boundViews[2];
          HomeFeedTabsBinding binding = new HomeFeedTabsBinding(null, view, linearLayout, tabLayout, viewPager);
          binding.dirtyFlags = -1L;
          binding.tabsContainer.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_home_feeds is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_home_news_0".equals(tag)) {
          return new NewsFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_home_notifications_0".equals(tag)) {
          // Six slots. The constructor takes slots 2, 0, 5 and 1, with the SwipeRefreshLayout
          // last, and rootCoordinator has its tag cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 6, null, NotificationsFragmentBinding.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) boundViews[2];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          RecyclerView recyclerView = (RecyclerView) boundViews[5];
          SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) boundViews[1];
          ImageView imageView = (ImageView) boundViews[3];
          TextView textView = (TextView) boundViews[4];
          NotificationsFragmentBinding binding = new NotificationsFragmentBinding(null, view, linearLayout, coordinatorLayout, recyclerView, swipeRefreshLayout);
          binding.mDirtyFlags = -1L;
          binding.rootCoordinator.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_home_notifications is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_menu_navigations_0".equals(tag)) {
          return new MenuScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_navigations is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_on_boarding_change_password_0".equals(tag)) {
          return new ChangePasswordBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_change_password is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_on_boarding_domain_input_0".equals(tag)) {
          return new OnboardingDomainBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_domain_input is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_on_boarding_login_0".equals(tag)) {
          return new OnboardingLoginBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_login is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_on_boarding_welcome_0".equals(tag)) {
          return new OnboardingBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_welcome is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_password_0".equals(tag)) {
          // Seven slots, including the PinView in slot 5. They are passed as 3, 6, 4, 5, 0, 1, 2,
          // and pinContainer and the two buttons then have their plain tags cleared.
          Object[] boundViews = MapperSupport.mapBindings(view, 7, null, PinLoginBinding.sViewsWithIds);
          TextView textView = (TextView) boundViews[3];
          TextView textView2 = (TextView) boundViews[6];
          TextInputLayout textInputLayout = (TextInputLayout) boundViews[4];
          PinView pinView = (PinView) boundViews[5];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
          MaterialButton button = (MaterialButton) boundViews[1];
          MaterialButton button2 = (MaterialButton) boundViews[2];
          PinLoginBinding binding = new PinLoginBinding(null, view, textView, textView2, textInputLayout, pinView, constraintLayout, button, button2);
          binding.mDirtyFlags = -1L;
          binding.pinContainer.setTag(null);
          binding.confirmButton.setTag(null);
          binding.cancelButton.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_search_filter_0".equals(tag)) {
          return new SearchFiltersBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filter is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_security_0".equals(tag)) {
          return new SecuritySettingsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new TimelineBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_timeline_details_post_0".equals(tag)) {
          return new TimelinePostWithHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_post is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_timeline_details_shared_post_0".equals(tag)) {
          return new ViewTimelineSharedPostBinding2(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_shared_post is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_timeline_details_shared_wiki_0".equals(tag)) {
          return new ViewTimelineSharedWikiBinding2(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_shared_wiki is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_timeline_details_story_post_0".equals(tag)) {
          return new StoryPostDetailsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_story_post is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_wiki_app_0".equals(tag)) {
          return new WikiArticlesBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiki_app is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_wiki_details_0".equals(tag)) {
          // Both ViewAvatarBinding slots (3 and 4) are nested bindings, and each is linked to this
          // parent below.
          Object[] boundViews = MapperSupport.mapBindings(view, 26, WikiArticleBinding.includeViewIds, WikiArticleBinding.viewIdMap);
          AppBarLayout appBarLayout = (AppBarLayout) boundViews[5];
          LinearLayout linearLayout = (LinearLayout) boundViews[9];
          NestedScrollView nestedScrollView = (NestedScrollView) boundViews[7];
          RecyclerView recyclerView = (RecyclerView) boundViews[15];
          TextView textView = (TextView) boundViews[16];
          ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[2];
          FrameLayout frameLayout = (FrameLayout) boundViews[25];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) boundViews[1];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) boundViews[0];
          ViewAvatarBinding avatar = (ViewAvatarBinding) boundViews[3];
          Group group = (Group) boundViews[14];
          TextView textView2 = (TextView) boundViews[18];
          TextView textView3 = (TextView) boundViews[12];
          FrameLayout frameLayout2 = (FrameLayout) boundViews[24];
          ViewAvatarBinding avatar2 = (ViewAvatarBinding) boundViews[4];
          TextView textView4 = (TextView) boundViews[17];
          MaterialTextView materialTextView = (MaterialTextView) boundViews[23];
          TextView textView5 = (TextView) boundViews[21];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) boundViews[19];
          RecyclerView recyclerView2 = (RecyclerView) boundViews[22];
          View spacerView = (View) boundViews[20];
          MaterialToolbar toolbar = (MaterialToolbar) boundViews[6];
          TextView textView6 = (TextView) boundViews[10];
          TextView textView7 = (TextView) boundViews[11];
          FrameLayout frameLayout3 = (FrameLayout) boundViews[8];
          TextView textView8 = (TextView) boundViews[13];
          // Arguments are slots 9, 7, 15, 16, 2, 25, 1, 0, 3, 14, 18, 12, 24, 4, 17, 23, 19, 22,
          // 6, 11 and 13, so the two avatars sit far apart in the parameter list.
          WikiArticleBinding binding = new WikiArticleBinding(null, view, linearLayout, nestedScrollView, recyclerView, textView, constraintLayout, frameLayout, constraintLayout2, coordinatorLayout,
              avatar, group, textView2, textView3, frameLayout2, avatar2, textView4, materialTextView, constraintLayout3, recyclerView2, toolbar, textView7,
              textView8);
          binding.dirtyFlags = -1L;
          binding.bodyLayout.setTag(null);
          binding.footerLayout.setTag(null);
          binding.coordinatorLayout.setTag(null);
          // includeBottom and includeTop are linked in that order, each only if non-null. Both
          // links happen after the three tags are cleared and before the binding is stored and
          // invalidated.
          ViewDataBinding included = binding.includeBottom;
          if (included != null) {
            MapperSupport.setContainingBinding(included, binding);
          }
          ViewDataBinding included2 = binding.includeTop;
          if (included2 != null) {
            MapperSupport.setContainingBinding(included2, binding);
          }
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_wiki_details is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_community_0".equals(tag)) {
          // Thirteen slots: six MaterialButtons (slots 3 to 8), five TextViews, one ImageView, and
          // the CardView in slot 0.
          Object[] boundViews = MapperSupport.mapBindings(view, 13, null, CommunityItemBinding.sViewsWithIds);
          MaterialButton button = (MaterialButton) boundViews[6];
          MaterialButton button2 = (MaterialButton) boundViews[7];
          MaterialButton button3 = (MaterialButton) boundViews[8];
          TextView textView = (TextView) boundViews[10];
          ImageView imageView = (ImageView) boundViews[9];
          CardView cardView = (CardView) boundViews[0];
          MaterialButton button4 = (MaterialButton) boundViews[3];
          TextView textView2 = (TextView) boundViews[2];
          MaterialButton button5 = (MaterialButton) boundViews[5];
          MaterialButton button6 = (MaterialButton) boundViews[4];
          TextView textView3 = (TextView) boundViews[11];
          TextView textView4 = (TextView) boundViews[1];
          TextView textView5 = (TextView) boundViews[12];
          CommunityItemBinding binding = new CommunityItemBinding(null, view, button, button2, button3, textView, imageView, cardView, button4, textView2,
              button5, button6, textView3, textView4, textView5);
          binding.mDirtyFlags = -1L;
          // Nine views have their plain tags cleared here, more than in any other case.
          binding.joinButton.setTag(null);
          binding.leaveButton.setTag(null);
          binding.shareButton.setTag(null);
          binding.coverCard.setTag(null);
          binding.menuButton.setTag(null);
          binding.subtitleText.setTag(null);
          binding.pinButton.setTag(null);
          binding.likeButton.setTag(null);
          binding.commentCountText.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_image_group_preview_0".equals(tag)) {
          return new ImageItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_image_group_preview is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_share_as_profile_picture_0".equals(tag)) {
          return new ShareAsProfilePictureBinding(view);
        }
        throw new IllegalArgumentException("The tag for item_share_as_profile_picture is invalid. Received: " + tag);
      }
    }
    // Null is returned only for codes outside 101 to 150.
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id by reflection. 0 means the tag has the wrong
   * form, names no layout, or names one this mapper does not handle.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tags read "layout/<name>_0"; only the layouts in the table above are this mapper's.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Cutting the seven characters of "layout/" and the two of "_0" leaves the name.
      // "layout/view_tag_0" has length 17, so substring(7, 15) is "view_tag". The shortest tag
      // that passes the check, "layout/_0", gives substring(7, 7), an empty name that getField
      // rejects. getInt(null) reads the static field.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // An R.layout field that has no entry in the table gets 0 from SparseIntArray.get, so the
      // method returns 0 for it. For a known layout it returns the resource id itself, not the
      // internal code.
      return layoutIdToCode.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException,
      // so an unknown name or a field that cannot be read ends here as 0.
      return 0;
    }
  }

  /**
   * Any id other than 0 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The app has no BR ids of its own; 0 is the library's "_all".
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final List collectDependencies() {
    // Each call builds a new raw ArrayList sized for its single entry, so callers may change the
    // list without affecting later calls.
    ArrayList result = new ArrayList(1);
    // The added mapper is the library's base-adapters DataBinderMapperImpl. It has the same simple
    // name as this class, which is why it must be written with its full package name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The entry point for a single root: it looks up the code, requires a tag, then routes by range
   * to a group method or to the inline cases.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gets 0 from SparseIntArray.get. The whole block is then skipped without
    // reading the tag, and the method ends in the return null at the bottom.
    int intId = layoutIdToCode.get(layoutId);
    if (intId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root with no tag is an error, not a null result. Every builder below
      // needs the "layout/<name>_0" string to confirm that the view was inflated from that layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the codes into blocks of fifty: 1 to 50 give 0, 51 to 100 give 1,
      // 101 to 150 give 2, and 151 to 200 give 3. For example, 150 gives 149 / 50 = 2 and 151
      // gives 150 / 50 = 3. A code above 200 would give 4 or more, match nothing and fall through
      // to null.
      switch ((intId - 1) / 50) {
        case 0: {
          return createBindingsFirstGroup(view, intId, tag);
        }
        case 1: {
          return createBindingsSecondGroup(view, intId, tag);
        }
        case 2: {
          return createBindingsThirdGroup(view, intId, tag);
        }
        // Codes 151 to 200 are built inline here, not in a fourth group method. The nested switch
        // returns or throws for each of them.
        case 3: {
          switch (intId) {
            case 151: {
              if ("layout/item_targets_bottom_sheet_0".equals(tag)) {
                return new ContactSmallItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for item_targets_bottom_sheet is invalid. Received: " + tag);
            }
            case 152: {
              if ("layout/item_user_reaction_0".equals(tag)) {
                return new ContactSmallItemBinding2(view);
              }
              throw new IllegalArgumentException("The tag for item_user_reaction is invalid. Received: " + tag);
            }
            case 153: {
              if ("layout/manage_group_channel_base_fragment_0".equals(tag)) {
                // Thirteen slots. The constructor takes 0, 9, 11, 12, 5, 6, 8, 2, with the
                // ToolbarWithSearch in slot 2 passed as a view rather than bound as an include.
                Object[] boundViews = MapperSupport.mapBindings(view, 13, null, ContactsSelectionBinding.sViewsWithIds);
                AppBarLayout appBarLayout = (AppBarLayout) boundViews[1];
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                FrameLayout frameLayout = (FrameLayout) boundViews[10];
                RecyclerView recyclerView = (RecyclerView) boundViews[9];
                FrameLayout frameLayout2 = (FrameLayout) boundViews[4];
                TextView textView = (TextView) boundViews[11];
                FloatingActionButton floatingActionButton = (FloatingActionButton) boundViews[12];
                TextView textView2 = (TextView) boundViews[5];
                RecyclerView recyclerView2 = (RecyclerView) boundViews[6];
                View spacer = (View) boundViews[3];
                View spacer2 = (View) boundViews[7];
                FrameLayout frameLayout3 = (FrameLayout) boundViews[8];
                ToolbarWithSearch toolbarWithSearch = (ToolbarWithSearch) boundViews[2];
                ContactsSelectionBinding binding = new ContactsSelectionBinding(null, view, constraintLayout, recyclerView, textView, floatingActionButton, textView2, recyclerView2, frameLayout3,
                    toolbarWithSearch);
                binding.mDirtyFlags = -1L;
                binding.constraintLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for manage_group_channel_base_fragment is invalid. Received: " + tag);
            }
            case 154: {
              if ("layout/menu_screen_bottom_view_content_0".equals(tag)) {
                return new AppLogoBinding(view);
              }
              throw new IllegalArgumentException("The tag for menu_screen_bottom_view_content is invalid. Received: " + tag);
            }
            case 155: {
              if ("layout/menu_screen_item_view_content_0".equals(tag)) {
                return new MenuItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for menu_screen_item_view_content is invalid. Received: " + tag);
            }
            case 156: {
              if ("layout/page_info_fragment_0".equals(tag)) {
                return new PageInfoBinding(view);
              }
              throw new IllegalArgumentException("The tag for page_info_fragment is invalid. Received: " + tag);
            }
            case 157: {
              if ("layout/replying_to_message_view_content_0".equals(tag)) {
                return new ItemReplyPreviewBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for replying_to_message_view_content is invalid. Received: " + tag);
            }
            case 158: {
              if ("layout/scroll_to_unread_message_view_0".equals(tag)) {
                return new UnreadCountViewBinding(view);
              }
              throw new IllegalArgumentException("The tag for scroll_to_unread_message_view is invalid. Received: " + tag);
            }
            case 159: {
              if ("layout/setting_screen_item_view_content_0".equals(tag)) {
                return new SettingsItemBinding2(view);
              }
              throw new IllegalArgumentException("The tag for setting_screen_item_view_content is invalid. Received: " + tag);
            }
            case 160: {
              if ("layout/user_details_header_view_content_0".equals(tag)) {
                return new MenuScreenContactBinding(view);
              }
              throw new IllegalArgumentException("The tag for user_details_header_view_content is invalid. Received: " + tag);
            }
            case 161: {
              if ("layout/view_apps_group_separator_0".equals(tag)) {
                // One TextView slot, the same shape as cases 54 and 170. This class's mask field
                // is dirtyFlags.
                TextView textView = (TextView) MapperSupport.mapBindings(view, 1, null, null)[0];
                SingleTextViewBinding binding = new SingleTextViewBinding(null, view, textView);
                binding.dirtyFlags = -1L;
                binding.separatorText.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_apps_group_separator is invalid. Received: " + tag);
            }
            case 162: {
              if ("layout/view_attachment_preview_doc_0".equals(tag)) {
                return new ViewAttachmentBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_attachment_preview_doc is invalid. Received: " + tag);
            }
            case 163: {
              if ("layout/view_attachment_preview_image_0".equals(tag)) {
                // Four slots. The constructor takes slots 0, 2 and 1: the ConstraintLayout, a
                // TextView, then the AppCompatImageView.
                Object[] boundViews = MapperSupport.mapBindings(view, 4, null, ImagePreviewBinding.sViewsWithIds);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                TextView textView = (TextView) boundViews[2];
                AppCompatImageView imageView = (AppCompatImageView) boundViews[1];
                TextView textView2 = (TextView) boundViews[3];
                ImagePreviewBinding binding = new ImagePreviewBinding(null, view, constraintLayout, textView, imageView);
                binding.mDirtyFlags = -1L;
                binding.constraintLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_attachment_preview_image is invalid. Received: " + tag);
            }
            case 164: {
              if ("layout/view_avatar_0".equals(tag)) {
                // Three slots in order: FrameLayout, ImageView and TextView. Only avatarFrame has
                // its plain tag cleared.
                Object[] boundViews = MapperSupport.mapBindings(view, 3, null, AvatarViewBinding.sViewsWithIds);
                FrameLayout frameLayout = (FrameLayout) boundViews[0];
                ImageView imageView = (ImageView) boundViews[1];
                TextView textView = (TextView) boundViews[2];
                AvatarViewBinding binding = new AvatarViewBinding(null, view, frameLayout, imageView, textView);
                binding.mDirtyFlags = -1L;
                binding.avatarFrame.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
            }
            case 165: {
              if ("layout/view_contact_details_field_0".equals(tag)) {
                return new ContactDetailBinding2(view);
              }
              throw new IllegalArgumentException("The tag for view_contact_details_field is invalid. Received: " + tag);
            }
            case 166: {
              if ("layout/view_custom_expandable_image_button_0".equals(tag)) {
                // Wrapped in a one-element array because this binding's constructor takes View[].
                // The array overload of getDataBinder builds the same class from an array the
                // caller supplies.
                return new ComposerButtonsBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_custom_expandable_image_button is invalid. Received: " + tag);
            }
            case 167: {
              if ("layout/view_custom_input_box_0".equals(tag)) {
                return new ChannelMessageInputBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_custom_input_box is invalid. Received: " + tag);
            }
            case 168: {
              if ("layout/view_disabled_commenting_message_0".equals(tag)) {
                // Two slots and no id table, the same shape as cases 191 and 192. Both views have
                // their plain tags cleared.
                Object[] boundViews = MapperSupport.mapBindings(view, 2, null, null);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                MaterialTextView materialTextView = (MaterialTextView) boundViews[1];
                ConstrainedTextBinding binding = new ConstrainedTextBinding(null, view, constraintLayout, materialTextView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.disabledText.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_disabled_commenting_message is invalid. Received: " + tag);
            }
            case 169: {
              if ("layout/view_divider_0".equals(tag)) {
                View divider = (View) MapperSupport.mapBindings(view, 1, null, null)[0];
                // Takes the root first, then the view from slot 0, then null, the same
                // trailing-null order as cases 43 and 172.
                PlainBindingImpl binding = new PlainBindingImpl(view, divider, null);
                binding.mDirtyFlags = -1L;
                binding.divider.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
            }
            case 170: {
              if ("layout/view_gray_list_separator_0".equals(tag)) {
                TextView textView = (TextView) MapperSupport.mapBindings(view, 1, null, null)[0];
                // One TextView slot, like case 161 but built with UnreadBadgeBinding and
                // mDirtyFlags.
                UnreadBadgeBinding binding = new UnreadBadgeBinding(null, view, textView);
                binding.mDirtyFlags = -1L;
                binding.separatorText.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_gray_list_separator is invalid. Received: " + tag);
            }
            case 171: {
              if ("layout/view_image_group_0".equals(tag)) {
                return new ImageGroupPreviewBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_image_group is invalid. Received: " + tag);
            }
            case 172: {
              if ("layout/view_item_channel_files_document_0".equals(tag)) {
                Object[] boundViews = MapperSupport.mapBindings(view, 2, null, FilePreviewDocumentBinding.sViewsWithIds);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                AttachmentDocs attachmentDocs = (AttachmentDocs) boundViews[1];
                // The same two-slot shape and argument order as case 43: root, slot 0, slot 1,
                // null.
                FilePreviewDocumentBinding binding = new FilePreviewDocumentBinding(view, constraintLayout, attachmentDocs, null);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_item_channel_files_document is invalid. Received: " + tag);
            }
            case 173: {
              if ("layout/view_item_channel_files_image_0".equals(tag)) {
                // Slot 1 is a ComposeView, cast like any other view. The binding receives it
                // together with the ConstraintLayout from slot 0.
                Object[] boundViews = MapperSupport.mapBindings(view, 2, null, ImageGalleryBinding.sViewsWithIds);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                ComposeView composeView = (ComposeView) boundViews[1];
                ImageGalleryBinding binding = new ImageGalleryBinding(null, view, constraintLayout, composeView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_item_channel_files_image is invalid. Received: " + tag);
            }
            case 174: {
              if ("layout/view_link_preview_0".equals(tag)) {
                // Five slots, passed as 0, 3, 4, 1, 2: the ConstraintLayout, then the image and
                // text from slots 3 and 4, then the image and text from slots 1 and 2.
                Object[] boundViews = MapperSupport.mapBindings(view, 5, null, LinkPreviewBinding.sViewsWithIds);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                ImageView imageView = (ImageView) boundViews[3];
                TextView textView = (TextView) boundViews[4];
                ImageView imageView2 = (ImageView) boundViews[1];
                TextView textView2 = (TextView) boundViews[2];
                LinkPreviewBinding binding = new LinkPreviewBinding(null, view, constraintLayout, imageView, textView, imageView2, textView2);
                binding.mDirtyFlags = -1L;
                binding.container.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_link_preview is invalid. Received: " + tag);
            }
            case 175: {
              if ("layout/view_message_date_header_0".equals(tag)) {
                return new SingleTextViewBinding2(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_message_date_header is invalid. Received: " + tag);
            }
            case 176: {
              if ("layout/view_new_colleagues_0".equals(tag)) {
                return new NewColleaguesBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_new_colleagues is invalid. Received: " + tag);
            }
            case 177: {
              if ("layout/view_podcast_status_layout_0".equals(tag)) {
                // Eight slots. The constructor takes 0, 2, 1, 5, 3, 7 and 6, so each LinearLayout
                // follows its TextView in the argument list.
                Object[] boundViews = MapperSupport.mapBindings(view, 8, null, PodcastStatusBinding2.viewIdIndexes);
                FrameLayout frameLayout = (FrameLayout) boundViews[0];
                TextView textView = (TextView) boundViews[2];
                LinearLayout linearLayout = (LinearLayout) boundViews[1];
                TextView textView2 = (TextView) boundViews[5];
                LinearLayout linearLayout2 = (LinearLayout) boundViews[3];
                ProgressBar progressBar = (ProgressBar) boundViews[4];
                TextView textView3 = (TextView) boundViews[7];
                LinearLayout linearLayout3 = (LinearLayout) boundViews[6];
                PodcastStatusBinding2 binding = new PodcastStatusBinding2(null, view, frameLayout, textView, linearLayout, textView2, linearLayout2, textView3, linearLayout3);
                binding.dirtyFlags = -1L;
                binding.statusFrame.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_podcast_status_layout is invalid. Received: " + tag);
            }
            case 178: {
              if ("layout/view_reactions_comments_count_0".equals(tag)) {
                // Four slots: 0 ConstraintLayout, 1 included layout, 2 LinearLayoutCompat, 3
                // AppCompatTextView. No includes table is passed, so slot 1 comes back as a plain
                // View.
                Object[] boundViews = MapperSupport.mapBindings(view, 4, null, ReactionsCommentsBinding.commentsIds);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) boundViews[2];
                AppCompatTextView textView = (AppCompatTextView) boundViews[3];
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                ReactionsCommentsBinding binding = new ReactionsCommentsBinding(null, view, linearLayoutCompat, textView, constraintLayout);
                binding.mDirtyFlags = -1L;
                // The included view goes to ReactionCountBinding.bind only when the slot is
                // non-null. This happens after the mask is set and before countContainer has its
                // tag cleared.
                Object includedView = boundViews[1];
                if (includedView != null) {
                  ReactionCountBinding.bind((View) includedView);
                }
                binding.countContainer.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_reactions_comments_count is invalid. Received: " + tag);
            }
            case 179: {
              if ("layout/view_row_image_group_0".equals(tag)) {
                // One RelativeLayout slot, cast from index 0 and cleared as rowLayout.
                RelativeLayout relativeLayout = (RelativeLayout) MapperSupport.mapBindings(view, 1, null, null)[0];
                ViewRelativeBinding binding = new ViewRelativeBinding(null, view, relativeLayout);
                binding.dirtyFlags = -1L;
                binding.rowLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_row_image_group is invalid. Received: " + tag);
            }
            case 180: {
              if ("layout/view_scroll_to_bottom_0".equals(tag)) {
                // Two slots: LinearLayout in 0, TextView in 1. The constructor takes slot 0.
                Object[] boundViews = MapperSupport.mapBindings(view, 2, null, ScrollToBottomBinding.idIndexMap);
                LinearLayout linearLayout = (LinearLayout) boundViews[0];
                TextView textView = (TextView) boundViews[1];
                ScrollToBottomBinding binding = new ScrollToBottomBinding(null, view, linearLayout);
                binding.dirtyFlags = -1L;
                binding.scrollContainer.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_scroll_to_bottom is invalid. Received: " + tag);
            }
            case 181: {
              if ("layout/view_search_filters_group_separator_0".equals(tag)) {
                return new FilterItemBindingImpl(view);
              }
              throw new IllegalArgumentException("The tag for view_search_filters_group_separator is invalid. Received: " + tag);
            }
            case 182: {
              if ("layout/view_search_toolbar_0".equals(tag)) {
                // Built through the View[] constructor, like the other eight array-based layouts,
                // with the single root wrapped in an array.
                return new SearchToolbarBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
            }
            case 183: {
              if ("layout/view_story_confirmed_0".equals(tag)) {
                return new ViewItemTextImageBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_story_confirmed is invalid. Received: " + tag);
            }
            case 184: {
              if ("layout/view_story_confirmed_dark_0".equals(tag)) {
                return new ImageTextItemBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_story_confirmed_dark is invalid. Received: " + tag);
            }
            case 185: {
              if ("layout/view_story_header_0".equals(tag)) {
                return new TimelineHeaderBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_story_header is invalid. Received: " + tag);
            }
            case 186: {
              if ("layout/view_story_post_details_container_0".equals(tag)) {
                return new ViewStoryDetailsBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_story_post_details_container is invalid. Received: " + tag);
            }
            case 187: {
              if ("layout/view_story_to_be_confirmed_0".equals(tag)) {
                return new ViewStoryToBeConfirmedBinding(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_story_to_be_confirmed is invalid. Received: " + tag);
            }
            case 188: {
              if ("layout/view_tag_0".equals(tag)) {
                return new TextTagBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_tag is invalid. Received: " + tag);
            }
            case 189: {
              if ("layout/view_timeline_header_0".equals(tag)) {
                return new TimelineHeaderBindingImpl(new View[]{view});
              }
              throw new IllegalArgumentException("The tag for view_timeline_header is invalid. Received: " + tag);
            }
            case 190: {
              if ("layout/view_timeline_post_0".equals(tag)) {
                return new TimelineItemBinding4(view);
              }
              throw new IllegalArgumentException("The tag for view_timeline_post is invalid. Received: " + tag);
            }
            case 191: {
              if ("layout/view_timeline_removed_by_admin_0".equals(tag)) {
                // Two slots and no id table, like cases 168 and 192. Both views have their tags
                // cleared, then the binding is stored and invalidated.
                Object[] boundViews = MapperSupport.mapBindings(view, 2, null, null);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                MaterialTextView materialTextView = (MaterialTextView) boundViews[1];
                TextItemBinding binding = new TextItemBinding(null, view, constraintLayout, materialTextView);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.messageText.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_removed_by_admin is invalid. Received: " + tag);
            }
            case 192: {
              if ("layout/view_timeline_reported_under_review_0".equals(tag)) {
                // The same two-slot pattern as case 191, but the fields cleared are container and
                // statusText.
                Object[] boundViews = MapperSupport.mapBindings(view, 2, null, null);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                MaterialTextView materialTextView = (MaterialTextView) boundViews[1];
                MaterialTextBindingImpl binding = new MaterialTextBindingImpl(null, view, constraintLayout, materialTextView);
                binding.mDirtyFlags = -1L;
                binding.container.setTag(null);
                binding.statusText.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_reported_under_review is invalid. Received: " + tag);
            }
            case 193: {
              if ("layout/view_timeline_shared_event_0".equals(tag)) {
                // Twelve slots with an includes table. Slot 1 comes back as a nested
                // StickyHeaderBinding, while the TimelineHeaderView in slot 2 is a plain custom
                // view cast like the others.
                Object[] boundViews = MapperSupport.mapBindings(view, 12, TimelineEventItemBinding.sIncludes, TimelineEventItemBinding.sViewsWithIds);
                ImageView imageView = (ImageView) boundViews[6];
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[7];
                TextView textView = (TextView) boundViews[8];
                TextView textView2 = (TextView) boundViews[10];
                ConstraintLayout constraintLayout2 = (ConstraintLayout) boundViews[4];
                TextView textView3 = (TextView) boundViews[11];
                TextView textView4 = (TextView) boundViews[9];
                TextView textView5 = (TextView) boundViews[5];
                StickyHeaderBinding sharedItemHeader = (StickyHeaderBinding) boundViews[1];
                TimelineHeaderView timelineHeaderView = (TimelineHeaderView) boundViews[2];
                TextView textView6 = (TextView) boundViews[3];
                FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[0];
                // Arguments are slots 6, 8, 10, 4, 11, 9, 5, 1, 2, 3, 0, with the FlexboxLayout
                // from slot 0 last.
                TimelineEventItemBinding binding = new TimelineEventItemBinding(null, view, imageView, textView, textView2, constraintLayout2, textView3, textView4, textView5, sharedItemHeader,
                    timelineHeaderView, textView6, flexboxLayout);
                binding.mDirtyFlags = -1L;
                // eventAuthor is linked to this parent when it is non-null. This happens before
                // tagsLayout is cleared and the binding is stored.
                ViewDataBinding included = binding.eventAuthor;
                if (included != null) {
                  MapperSupport.setContainingBinding(included, binding);
                }
                binding.tagsLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_shared_event is invalid. Received: " + tag);
            }
            case 194: {
              if ("layout/view_timeline_shared_page_0".equals(tag)) {
                // Fifteen slots with three nested bindings: slot 1 StickyHeaderBinding, slot 2
                // ViewReactionsCommentsCountBinding, slot 3 TimelineSocialComponentsBinding.
                Object[] boundViews = MapperSupport.mapBindings(view, 15, TimelineItemBinding.sIncludes, TimelineItemBinding.sViewsWithIds);
                View spacer = (View) boundViews[14];
                ImageView imageView = (ImageView) boundViews[8];
                TextView textView = (TextView) boundViews[9];
                TextView textView2 = (TextView) boundViews[10];
                TextView textView3 = (TextView) boundViews[12];
                TextView textView4 = (TextView) boundViews[11];
                StickyHeaderBinding sharedItemHeader = (StickyHeaderBinding) boundViews[1];
                TimelineHeaderView timelineHeaderView = (TimelineHeaderView) boundViews[4];
                TextView textView5 = (TextView) boundViews[13];
                TextView textView6 = (TextView) boundViews[5];
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[7];
                View spacer2 = (View) boundViews[6];
                ViewReactionsCommentsCountBinding reactionsCommentsCount = (ViewReactionsCommentsCountBinding) boundViews[2];
                FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[0];
                TimelineSocialComponentsBinding socialComponents = (TimelineSocialComponentsBinding) boundViews[3];
                // Arguments are slots 8, 9, 10, 12, 11, 1, 4, 13, 5, 7, 3, 0, 2, so the three
                // nested bindings are spread through the list.
                TimelineItemBinding binding = new TimelineItemBinding(null, view, imageView, textView, textView2, textView3, textView4, sharedItemHeader, timelineHeaderView, textView5, textView6,
                    constraintLayout, socialComponents, flexboxLayout, reactionsCommentsCount);
                binding.mDirtyFlags = -1L;
                // The links use the locals cast from the array. They follow slots 1, 2, 3, with
                // tagsContainer cleared between the second and third, and each is skipped when
                // null.
                ViewDataBinding included = sharedItemHeader;
                if (included != null) {
                  MapperSupport.setContainingBinding(included, binding);
                }
                ViewDataBinding included2 = reactionsCommentsCount;
                if (included2 != null) {
                  MapperSupport.setContainingBinding(included2, binding);
                }
                binding.tagsContainer.setTag(null);
                ViewDataBinding included3 = socialComponents;
                if (included3 != null) {
                  MapperSupport.setContainingBinding(included3, binding);
                }
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_shared_page is invalid. Received: " + tag);
            }
            case 195: {
              if ("layout/view_timeline_shared_post_0".equals(tag)) {
                return new TimelineShareBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_timeline_shared_post is invalid. Received: " + tag);
            }
            case 196: {
              if ("layout/view_timeline_shared_wiki_0".equals(tag)) {
                // Five slots. Slots 1 and 2 are nested bindings, a StickyHeaderBinding and an
                // AdapterItemNewsContentBinding, and they are linked below through the
                // stickyHeader and newsContent fields.
                Object[] boundViews = MapperSupport.mapBindings(view, 5, TimelineWikiBinding.includes, TimelineWikiBinding.viewsWithIds);
                StickyHeaderBinding sharedItemHeader = (StickyHeaderBinding) boundViews[1];
                TimelineHeaderView timelineHeaderView = (TimelineHeaderView) boundViews[3];
                AdapterItemNewsContentBinding sharedWikiContent = (AdapterItemNewsContentBinding) boundViews[2];
                TextView textView = (TextView) boundViews[4];
                FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[0];
                TimelineWikiBinding binding = new TimelineWikiBinding(null, view, sharedItemHeader, timelineHeaderView, sharedWikiContent, textView, flexboxLayout);
                binding.dirtyFlags = -1L;
                ViewDataBinding included = binding.stickyHeader;
                if (included != null) {
                  MapperSupport.setContainingBinding(included, binding);
                }
                ViewDataBinding included2 = binding.newsContent;
                if (included2 != null) {
                  MapperSupport.setContainingBinding(included2, binding);
                }
                binding.tagsLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_shared_wiki is invalid. Received: " + tag);
            }
            case 197: {
              if ("layout/view_timeline_social_components_0".equals(tag)) {
                // Twelve slots, with the nested ViewReactionsCommentsCountBinding in slot 2. It is
                // passed last to the constructor.
                Object[] boundViews = MapperSupport.mapBindings(view, 12, SocialComponentBinding.sIncludes, SocialComponentBinding.sViewIdMap);
                ImageView imageView = (ImageView) boundViews[10];
                TextView textView = (TextView) boundViews[7];
                TextView textView2 = (TextView) boundViews[6];
                TextView textView3 = (TextView) boundViews[9];
                ImageView imageView2 = (ImageView) boundViews[8];
                View spacer = (View) boundViews[4];
                View spacer2 = (View) boundViews[3];
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                RelativeLayout relativeLayout = (RelativeLayout) boundViews[1];
                ConstraintLayout constraintLayout2 = (ConstraintLayout) boundViews[5];
                ImageView imageView3 = (ImageView) boundViews[11];
                ViewReactionsCommentsCountBinding reactionsCommentsCount = (ViewReactionsCommentsCountBinding) boundViews[2];
                // The constructor takes slots 10, 7, 6, 9, 8, 4, 3, 0, 1, 11 and 2, so the two
                // spacers from slots 4 and 3 sit in the middle.
                SocialComponentBinding binding = new SocialComponentBinding(null, view, imageView, textView, textView2, textView3, imageView2, spacer, spacer2, constraintLayout,
                    relativeLayout, imageView3, reactionsCommentsCount);
                binding.mDirtyFlags = -1L;
                binding.contentLayout.setTag(null);
                binding.overlayLayout.setTag(null);
                // The nested binding is read back through binding.socialComponents and linked to
                // this parent when non-null, after the two tags are cleared.
                ViewDataBinding included = binding.socialComponents;
                if (included != null) {
                  MapperSupport.setContainingBinding(included, binding);
                }
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_social_components is invalid. Received: " + tag);
            }
            case 198: {
              if ("layout/view_timeline_sticky_header_0".equals(tag)) {
                // Three slots. The constructor takes slots 0 and 2, and headerLayout then has its
                // plain tag cleared.
                Object[] boundViews = MapperSupport.mapBindings(view, 3, null, ViewStickyMarkAsReadBinding.sViewsWithIds);
                ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
                TextView textView = (TextView) boundViews[2];
                TextView textView2 = (TextView) boundViews[1];
                ViewStickyMarkAsReadBinding binding = new ViewStickyMarkAsReadBinding(null, view, constraintLayout, textView);
                binding.mDirtyFlags = -1L;
                binding.headerLayout.setTag(null);
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_timeline_sticky_header is invalid. Received: " + tag);
            }
            case 199: {
              if ("layout/view_timeline_story_post_0".equals(tag)) {
                return new ViewTimelineStoryPostBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_timeline_story_post is invalid. Received: " + tag);
            }
            case 200: {
              if ("layout/wiki_article_item_view_0".equals(tag)) {
                return new WikiItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for wiki_article_item_view is invalid. Received: " + tag);
            }
          }
        }
      }
    }
    // Reached for a layout id this mapper does not know. The range split would also send a code
    // above 200 here.
    return null;
  }

  /**
   * Overload taking an array of root views. The first view's tag decides, and only the nine codes
   * listed below have bindings built from an array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so the tag read below always has an
    // element to read.
    if (views.length == 0) {
        return null;
    }
    // As in the single-view overload, an unknown id gives 0 and ends in null.
    int intId = layoutIdToCode.get(layoutId);
    if (intId > 0) {
      // Only the first view's tag is checked. The other views go to the constructor as they are.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no range split here. Any known code other than these nine, such as 1 or 200,
      // matches no case and returns null rather than throwing.
      switch (intId) {
        case 166: {
          if ("layout/view_custom_expandable_image_button_0".equals(tag)) {
            return new ComposerButtonsBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_custom_expandable_image_button is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/view_custom_input_box_0".equals(tag)) {
            return new ChannelMessageInputBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_custom_input_box is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/view_message_date_header_0".equals(tag)) {
            return new SingleTextViewBinding2(views);
          }
          throw new IllegalArgumentException("The tag for view_message_date_header is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/view_story_confirmed_0".equals(tag)) {
            return new ViewItemTextImageBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_story_confirmed is invalid. Received: " + tag);
        }
        case 184: {
          if ("layout/view_story_confirmed_dark_0".equals(tag)) {
            return new ImageTextItemBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_story_confirmed_dark is invalid. Received: " + tag);
        }
        case 185: {
          if ("layout/view_story_header_0".equals(tag)) {
            return new TimelineHeaderBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_story_header is invalid. Received: " + tag);
        }
        case 187: {
          if ("layout/view_story_to_be_confirmed_0".equals(tag)) {
            return new ViewStoryToBeConfirmedBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_story_to_be_confirmed is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/view_timeline_header_0".equals(tag)) {
            return new TimelineHeaderBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_timeline_header is invalid. Received: " + tag);
        }
        // Case 182 comes after 189 here. Switch cases match by value, so their order in the source
        // has no effect.
        case 182: {
          if ("layout/view_search_toolbar_0".equals(tag)) {
            return new SearchToolbarBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Null for an unknown id or for a known layout that has no array-based binding.
    return null;
  }
}
