/*
 * Bundles several unrelated callbacks into one function object: its integer branch picks the body
 * that runs on three captured values and the call argument. The branches create a group channel,
 * fill the onboarding domain fields, request a push token, build an image-attachment message view
 * or save a sync range. Branches that don't need the argument ignore it. Captures are cast back to
 * the types each branch expects, so a branch paired with the wrong captures fails with a cast
 * exception when invoked, not when built.
 */
package app.wiki

import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.google.android.material.textfield.TextInputEditText
import app.content.Contact
import app.feed.ChannelSyncAction
import app.feed.ChatRepository.Companion.toContactIds
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.onboard.DomainInputFragment
import app.timeline.options.CreateGroupChannelAction
import app.sync.MappingLambda
import app.preferences.SharedPreferencesHolder
import app.preferences.SyncMarker
import common.CallbackAdapter
import app.db.migration.SharedPrefsStorage
import app.notifications.DispatchLambda
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.messaging.FirebaseMessaging
import push.TokenFailureListener
import android.content.Context
import android.view.LayoutInflater
import app.channel.ui.ChannelController
import app.channel.ui.ChannelFunctionAdapter
import app.core.ConfigLambda
import app.databinding.MessagingAttachmentMessageViewBinding
import app.sync.TransferState
import app.views.ImageAttachmentView
import com.quaranix.messenger.android.io.persistence.data.Attachment
import image.loader.ContactImageLoader

// Lambda shared by several screens; [branch] selects which body runs on the captured values.
class ActionLambda(val branch: Int, val firstCapture: Any?, val secondCapture: Any?, val thirdCapture: Any?) : (Any?) -> Any? {
    /**
     * Stores the model first, the group name second and the list third, the order in which branch
     * 2 reads them back; swapping them would break those casts.
     */
    constructor(model: CreateGroupChannelViewModel, list: List<*>, s: String) : this(2, model, s, list)

    /**
     * Returns the channel-creation chain for branch 2, the built view for branch 1 and Unit for
     * every other branch.
     */
    override fun invoke(p1: Any?): Any? {
        val a = Unit
        var s: String? = null
        val o1 = p1
        val o2 = thirdCapture
        val o3 = secondCapture
        val o4 = firstCapture
        when (branch) {
            2 -> {
                val model = o4 as CreateGroupChannelViewModel
                val list = o2 as List<*>
                val groupName = o3 as String
                val x = model.channelsRepository
                val creatorId = x.sharedPrefsStorage.userId
                val type = ChannelType.GROUP
                // The unchecked cast assumes every element is a Contact; only their ids go into
                // the request.
                val contactIds = (list as List<Contact>).toContactIds()
                val request = CreateChannelRequest(creatorId, groupName, type, contactIds)
                val p = x.coyoApi.createChannel(request)
                val y = MappingLambda(19)
                val b1 = CallbackAdapter(15, y)
                // On success the response is mapped, then the two doOnSuccess steps run in that
                // order, the repository step before the view-model step.
                val k = p.map(b1)
                val u = ChannelSyncAction(x, 8)
                val q = CallbackAdapter(14, u)
                val h = k.doOnSuccess(q)
                val e = CallbackAdapter(10, CreateGroupChannelAction(model, 3))
                // The chained result is returned to the caller rather than acted on here; its result
                // reaches the caller on the main thread, which sets the screen's LiveData.
                return h.doOnSuccess(e).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }

            6 -> {
                val binding = o4 as FragmentOnBoardingDomainInputBinding
                val view = o3 as TextInputEditText
                val fragment = o2 as DomainInputFragment
                val os = arrayOf<Any?>(o1 as String)
                val view1 = binding.secondInputEditText
                // Example: the argument "acme" becomes "acme.intranet.example" in the second
                // field.
                val s1 = String.format("%s.intranet.example", *os.copyOf(1))
                view1.setText(s1)
                // Clearing before append leaves the field holding only the stored user id rather
                // than adding it to earlier text.
                view.setText("")
                view.append((fragment.viewModelDelegate.value as OnboardingViewModel).interactor.sharedPrefsStorage.userId)
                return a
            }

            8 -> {
                val messaging = o4 as FirebaseMessaging
                val prefs = o3 as SharedPrefsStorage
                val fn = o2 as Function0<*>
                // The library's getToken (its network task on the library's executor).
                val source = messaging.token
                // The success and failure listeners share the same callback fn, and both run on
                // the main thread; the branch returns Unit at once, before the token arrives.
                val p = DispatchLambda(16, prefs, fn)
                val e = CallbackAdapter(2, p)
                val a1 = source
                val a2 = TaskExecutors.MAIN_THREAD
                a1.addOnSuccessListener(a2, e)
                a1.addOnFailureListener(a2, TokenFailureListener(1, fn as () -> Unit))
                return a
            }

            1 -> {
                val r = o4 as ChannelController
                val context = o3 as Context
                val imageLoader = o2 as ContactImageLoader
                val b1 = ChannelFunctionAdapter(r, 0)
                val d0 = ConfigLambda(2)
                // The view is built with no attribute set. Its binding is inflated straight into
                // its message bubble, with the third argument true so it is attached, and is then
                // assigned. The view starts with an empty attachment and an idle transfer state.
                val bubble = ImageAttachmentView(context, null, b1, d0 as (CharSequence) -> Unit, imageLoader)
                val ub = MessagingAttachmentMessageViewBinding.inflate(LayoutInflater.from(context), bubble.messageBubble, true)
                bubble.binding = ub
                bubble.attachment = Attachment.EMPTY
                bubble.fileTransferStatus = TransferState.IDLE
                return bubble
            }

            else -> {
                // Reached by any branch other than 1, 2, 6 and 8. Saves the marker's min and max
                // under the two captured keys; apply() updates memory at once and writes to disk
                // later.
                val holder = o4 as SharedPreferencesHolder
                val s1 = o3 as String
                val s2 = o2 as String
                val value = o1 as SyncMarker
                holder.preferences.edit().putLong(s1, value.min).putLong(s2, value.max).apply()
                return a
            }
        }
    }
}
