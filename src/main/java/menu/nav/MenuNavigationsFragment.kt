/*
 * Builds the home menu tab. Each row is shown or hidden by a feature flag or permission from the
 * view model's shared preferences, and gets its title from a LiveData observer and, for most rows,
 * a click listener tagged with an index. Row titles are observed with viewLifecycleOwner, while
 * the avatar and session-event observers are registered in onCreate against the fragment itself.
 * While resumed, it retitles the HomeActivity toolbar and hides its tabs, and it switches the
 * toolbar loading state off on view creation and on pause.
 */
package menu.nav

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import allapps.HiltFragmentBase
import com.quaranix.geiger.engage.android.R
import app.databinding.MenuNavigationsBinding as FragmentMenuNavigationsBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.home.HomeHost
import image.loader.ContactImageLoader
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding
import app.views.fadeIn

@AndroidEntryPoint
class MenuNavigationsFragment : HiltFragmentBase(R.layout.fragment_menu_navigations, 13) {

    /**
     * Bound from the fragment's view, so it is usable only while that view exists.
     */
    val binding by viewBinding(FragmentMenuNavigationsBinding::bind)
    val viewModel by viewModels<MenuNavigationsViewModel>()

    @Inject
    lateinit var imageLoader: ContactImageLoader

    /**
     * Stays null when the attaching context is not a HomeHost, and the calls through it are then
     * skipped.
     */
    private var host: HomeHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeHost) {
            host = context
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as? HomeActivity)?.apply {
            // The tab title fills the toolbar text and also serves as the content description of
            // that text and of the search icon.
            toolbarBinding.searchText.text = this@MenuNavigationsFragment.viewModel.tabMenuTitle
            toolbarBinding.searchText.contentDescription = this@MenuNavigationsFragment.viewModel.tabMenuTitle
            toolbarBinding.searchIcon.contentDescription = this@MenuNavigationsFragment.viewModel.tabMenuTitle
            toolbarBinding.tabsContainer.root.visibility = View.GONE
            binding.floatActionButton.fadeIn(200L)
            binding.appBarLayout.setExpanded(true, true)
            // The app bar's lifted state follows the scrolling of menuNavigationScrollView.
            binding.appBarLayout.setLiftOnScrollTargetViewId(R.id.menuNavigationScrollView)
        }
    }

    override fun onPause() {
        super.onPause()
        (host as HomeActivity?)?.setToolbarLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (host as HomeActivity?)?.setToolbarLoading(false)

        with(binding) {
            pagesNavItem.apply {
                // A disabled feature hides the whole row and registers neither an observer nor a
                // listener.
                if (viewModel.sharedPrefsStorage.isPagesEnabled()) {
                    iconImage.setImageResource(R.drawable.ic_pages_without_circle)
                    viewModel.pagesTitle.observe(viewLifecycleOwner, NavItemTitleObserver(this, 0))
                    rootLayout.setOnClickListener(MenuNavigationClickListener(this@MenuNavigationsFragment, 1))
                } else {
                    rootLayout.visibility = View.GONE
                }
            }

            groupsNavItem.apply {
                if (viewModel.sharedPrefsStorage.isCommunitiesEnabled()) {
                    iconImage.setImageResource(R.drawable.ic_communities_without_circle)
                    viewModel.communitiesTitle.observe(viewLifecycleOwner, NavItemTitleObserver(this, 1))
                    rootLayout.setOnClickListener(MenuNavigationClickListener(this@MenuNavigationsFragment, 2))
                } else {
                    rootLayout.visibility = View.GONE
                }
            }

            filesNavItem.apply {
                if (viewModel.sharedPrefsStorage.isBookmarksEnabled()) {
                    iconImage.setImageResource(R.drawable.ic_bookmark_filled)
                    // Unlike the rows above, this row gets no click listener here; its observer
                    // receives the fragment as well as the row.
                    viewModel.savedItemsTitle.observe(
                        viewLifecycleOwner,
                        ClickableNavItemObserver(this, this@MenuNavigationsFragment, 0)
                    )
                } else {
                    rootLayout.visibility = View.GONE
                }
            }

            scrollView.apply {
                // The events row depends on the ACCESS_EVENTS global permission rather than a
                // feature flag, and scrollView is used here as a row binding with iconImage and
                // rootLayout.
                if (viewModel.sharedPrefsStorage.globalPermissions.contains("ACCESS_EVENTS")) {
                    iconImage.setImageResource(R.drawable.ic_event)
                    viewModel.eventTitle.observe(
                        viewLifecycleOwner,
                        ClickableNavItemObserver(this, this@MenuNavigationsFragment, 1)
                    )

                } else {
                    rootLayout.visibility = View.GONE
                }
            }

            profileNavItem.apply {
                viewModel.settingsTitle.observe(viewLifecycleOwner, RowTitleObserver(this, 1))

                rootLayout.setOnClickListener(MenuNavigationClickListener(this@MenuNavigationsFragment, 3))
            }

            logoutNavItem.apply {
                val prefix = getString(R.string.app_name)
                viewModel.getAboutTitle(R.string.about_title, prefix)
                    .observe(viewLifecycleOwner, RowTitleObserver(this, 2))

                // Index 4 opens AboutActivity; the row title is built from about_title and the app
                // name.
                rootLayout.setOnClickListener(MenuNavigationClickListener(this@MenuNavigationsFragment, 4))
            }


            settingsNavItem.apply {
                viewModel.signOutLabel.observe(viewLifecycleOwner, RowTitleObserver(this, 0))

                // The sign-out text takes the r400 color only when the fragment has a context.
                context?.let { context ->
                    textView.setTextColor(ContextCompat.getColor(context, R.color.r400))
                }

                // Index 0 starts the logout confirmation flow in MenuNavigationClickListener.
                rootLayout.setOnClickListener(MenuNavigationClickListener(this@MenuNavigationsFragment, 0))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so these observers outlive view recreation.
        // LiveData delivers values only once the fragment is started, which comes after
        // onViewCreated, so the callbacks can touch the binding.
        viewModel.getAvatarUrl(viewModel.sharedPrefsStorage.currentUserId())
            .observe(this, MenuNavigationCallback(this, 0))

        // A true value here makes the callback clear user data and restart at onboarding.
        viewModel.eventLiveData.observe(this, MenuNavigationCallback(this, 1))
    }

}
