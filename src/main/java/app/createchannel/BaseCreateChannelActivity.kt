/*
 * Provides the base screen that hosts a subclass-supplied fragment. onCreate reuses the fragment
 * the fragment manager already holds under a fixed tag, or adds a new one and populates it once
 * the add is committed. Back presses go to that fragment first.
 */
package app.createchannel

import android.os.Bundle
import base.BaseActivity
import com.quaranix.geiger.engage.android.R
import app.content.actions.BlogArticleFragmentHost
import app.databinding.CreateChannelBinding
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

abstract class BaseCreateChannelActivity<F : BlogArticleFragmentHost>(layoutRes: Int): BaseActivity(layoutRes) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned in onCreate before the content view is set; onBackPressed reads it, so it is only
     * usable after onCreate has run.
     */
    lateinit var contactsFragment: F

    abstract fun createContactsFragment(): F

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentManager = supportFragmentManager

        // Reuse the fragment restored by the fragment manager, otherwise add a new one
        val contactsFragmentExists = fragmentManager.findFragmentByTag("tag_contacts_fragment")
        // A reused fragment is not populated again; only a freshly created one is added under the
        // tag and receives the bundle below.
        contactsFragment = (contactsFragmentExists
                ?: createContactsFragment().also { fragment ->
            fragmentManager.commit { ->
                add(
                    R.id.create_channel_contact_list_fragment_container,
                    fragment,
                    "tag_contacts_fragment"
                )
                .addOnCommit(
                    {
                        // INITIAL_INDEX, 0, is passed as the selected navigation route;
                        // runOnCommit defers populate until the add has been committed.
                        val data = Bundle().apply {
                            putInt(CreateChannelConstants.Extras.SELECTED_NAVIGATION_ROUTE, INITIAL_INDEX)
                        }
                        fragment.populate(data)
                    },
                    immediate = false
                )
            }
        }) as F

        val binding = CreateChannelBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootLayout)
    }

    /**
     * A true result from onBackPressedHandled consumes the press; false lets the default back
     * handling run.
     */
    final override fun onBackPressed() {
        if (!contactsFragment.onBackPressedHandled()) {
            super.onBackPressed()
        }
    }
}

/** Runs [block] once the transaction is committed (a newly added contacts fragment is populated then). */
private fun FragmentTransaction.addOnCommit(block: () -> Unit, immediate: Boolean): FragmentTransaction = runOnCommit(block)
