/*
 * Screen where the user names a new group channel. Selected members show in a horizontal list, and
 * the name input is capped at 255 characters, with the save button starting out disabled. Back or
 * the toolbar's back button returns the typed name as an OK result. Save builds an Rx request from
 * the name and the view model's members, and its subscription is registered in the view model's
 * disposables.
 */
package com.quaranix.messenger.android.feature.createchannel.groupname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.GeneratedActivityBase
import com.quaranix.geiger.engage.android.R
import common.CallbackAdapter
import app.contacts.SelectedContactsAdapter
import app.timeline.options.ActivityGroupNameBindingFunction
import app.timeline.options.CreateGroupChannelAction
import app.timeline.options.GroupNameEditorActionListener
import app.timeline.options.GroupNameFactory
import app.timeline.options.GroupNameObserver
import app.timeline.options.ViewDetailScreenToolbarBindingFunction
import image.loader.ContactImageLoader
import javax.inject.Inject
import app.wiki.ActionLambda
import app.activity.SendButtonTextWatcher
import request.CreateChannelRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.views.showKeyboard
import io.reactivex.rxkotlin.plusAssign
import by.kirich1409.viewbindingdelegate.viewBinding
import validation.InputLengthValidator

class GroupNameActivity : GeneratedActivityBase(R.layout.activity_group_name, 10) {

    private val binding by viewBinding(ActivityGroupNameBindingFunction)
    private val bindingToolbar by viewBinding(ViewDetailScreenToolbarBindingFunction)

    private val viewModel by viewModels<CreateGroupChannelViewModel>()

    private val layoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The adapter reads formHelper when it is built, so it must not be created before that
     * lateinit field is set. Wrapping it in lazy defers this until onCreate reads value.
     */
    val adapter = lazy { SelectedContactsAdapter(this, null, formHelper) }

    init {
        // Created but never read
        lazy(GroupNameFactory(this, 1))
    }

    @Inject
    lateinit var formHelper: ContactImageLoader

    @Inject
    lateinit var helper: InputLengthValidator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's own title is cleared so only titleView shows the screen title.
        setSupportActionBar(bindingToolbar.toolbar)
        supportActionBar?.apply {
            title = null
        }
        bindingToolbar.titleView.text = getString(R.string.messaging_create_group_channel)

        with(binding) {
            membersList.apply {
                layoutManager = this@GroupNameActivity.layoutManager
                adapter = this@GroupNameActivity.adapter.value
            }
            saveButton.run {
                // Save stays disabled here, and any enabling is left to the listeners attached to
                // nameInput below.
                isEnabled = false
                setOnClickListener { createChannel() }
            }
        }
        bindingToolbar.backButton.setOnClickListener { returnGroupName() }

        val timeStampFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(255))
        binding.nameInput.run {
            filters = timeStampFilter
            // This puts the cursor after any text already in the field.
            setSelection(text.toString().length)
            setOnEditorActionListener(GroupNameEditorActionListener(this@GroupNameActivity, binding))
            addTextChangedListener(SendButtonTextWatcher(1, binding, this@GroupNameActivity))
            showKeyboard()
        }

        viewModel.viewState.observe(this, GroupNameObserver(this, 0))
        viewModel.contacts.observe(this, GroupNameObserver(this, 1))
    }

    /**
     * Back does not cancel: it reports the current name as an OK result just like the toolbar's
     * back button.
     */
    override fun onBackPressed() {
        returnGroupName()
    }

    private fun returnGroupName() {

        // The name may be empty, and it is sent as typed under "groupName".
        val resultIntent = Intent().apply { putExtra("groupName", binding.nameInput.text.toString()) }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // Creates the group channel from the entered name and the selected members
    fun createChannel() {

        val name = binding.nameInput.text.toString()
        val members = viewModel.members

        // Single.using takes three arguments in order. The first supplies a resource, the second
        // turns it into the Single that creates the channel from members and name, and the third
        // releases the resource when that Single ends or is disposed.
        val createChannelRequest = Single.using(
                CreateChannelRequest(viewModel, 4),
                CallbackAdapter(16, ActionLambda(viewModel, members, name)) as io.reactivex.functions.Function<Unit, SingleSource<Any?>>,
                CallbackAdapter(7, CreateGroupChannelAction(viewModel, 0))
        )
        // The first callback gets the success value and the second gets the error.
        val subscriber = ConsumerSingleObserver<Any?>(
                CallbackAdapter(8, CreateGroupChannelAction(viewModel, 1)),
                CallbackAdapter(9, CreateGroupChannelAction(viewModel, 2))
        )
        createChannelRequest.subscribe(subscriber)
        // Registering it with the view model means onCleared disposes a request that is still
        // running.
        viewModel.disposables += subscriber
    }
}
