package app.sync

import com.quaranix.messenger.android.io.network.ZippedContactSyncNotAvailableException
import app.db.MessageDaoWrapper
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.logging.Logger
import app.storage.cleanup.StorageCleanup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Manages channel, contact and message sync.
 * Can be restarted via [restart].
 */
class ChatSyncer(
  private val syncerDispatcher: CoroutineContext,
  private val channelSyncer: ChannelSyncer,
  private val contactsSyncer: ContactsSyncer,
  private val zippedContactsSyncer: ZippedContactsSyncer,
  val errorHandler: ErrorStateViewModel,
  private val sharedPrefsStorage: SharedPrefsStorage,
  private val messagesSyncerFactory: MessagesSyncerFactory,
  private val messageDaoWrapper: MessageDaoWrapper,
  private val storageCleanup: StorageCleanup
) : CoroutineScope {

  /**
   * Replaced on every restart, so coroutineContext always reflects the current generation.
   */
  private var job = SupervisorJob()

  private var flushActor: SendChannel<Unit>? = null

  /*area syncing state*/
  private val contactsSyncingState = MutableLiveData<Boolean>().apply { value = false }
  private val syncingState = MutableLiveData<Boolean>().apply { value = false }
  private val pendingChannelIds = linkedSetOf<String>()
  private val pendingChannelsState = MutableLiveData<Set<String>>().apply { value = pendingChannelIds }
  private val hasPendingChannels = pendingChannelsState.map(Set<String>::isNotEmpty)
  /*endregion*/

  /**
   * LiveData which indicates whether there are any active network tasks.
   */
  val syncStatus = MediatorLiveData<Boolean>().apply {
    // Shows true only while channels are pending and syncingState is true; a change to
    // syncingState alone does not update this value.
    addSource(hasPendingChannels) { value = it && syncingState.value == true }
    addSource(contactsSyncingState) { value = it }
  }

  val syncMode = SyncMode.HESITANT

  override val coroutineContext: CoroutineContext get() = syncerDispatcher + job

  /**
   * Starts with an empty body, so ChannelSynced events are accepted and dropped; UNLIMITED
   * capacity keeps trySend in syncChannelMessages from failing for lack of room.
   */
  private var updateActor = actor<ChannelSynced>(capacity = Channel.UNLIMITED) {}

  suspend fun syncContactsZipped() {
    val contacts = zippedContactsSyncer.launchSync(job)
    try {
      for (contact in contacts) {
        // the syncer handles each contact itself; here the channel is only drained
      }
    } catch (e: CancellationException) {
      // Rethrown so cancellation from restart is not routed to errorHandler by the Throwable
      // branch below.
      throw e
    } catch (notAvailable: ZippedContactSyncNotAvailableException) {
      Logger.debug("Doing classic REST sync for contacts")
      // Falls back to the paged REST sync when the zipped endpoint is not available.
      syncContactsRest()
    } catch (e: Throwable) {
      errorHandler.handleError(e)
    } finally {
      syncingState.postValue(false)
    }
  }

  suspend fun syncContactsRest() {
    val pages = contactsSyncer.fetchAll(job)
    try {
      for (contacts in pages) {
        // the syncer handles each page itself; here the channel is only drained
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      errorHandler.handleError(e)
    } finally {
      syncingState.postValue(false)
    }
  }

  @Synchronized fun restart() {
    // Cancelling the old job stops every sync that was handed it, and each one's
    // CancellationException is rethrown instead of reported.
    job.cancel()
    job = SupervisorJob()
    // The flush actor runs under the cancelled job, so it is closed and dropped here; the next
    // triggerFlush then builds a fresh one under the new job.
    flushActor?.close()
    flushActor = null
    updateActor = actor(capacity = Channel.UNLIMITED) {}
    pendingChannelIds.clear()
    pendingChannelsState.postValue(pendingChannelIds)
  }

  /**
   * Syncs messages for the given channel, page-wise.
   */
  suspend fun syncChannelMessages(channelId: String, syncer: ChannelMessageSync) {
    Logger.debug("Start syncing messages for channel $channelId")
    val pages = syncer.open(job)
    try {
      for (messages in pages) {
        // the syncer handles each page itself; here the channel is only drained
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      errorHandler.handleError(e)
    } finally {
      // Sent in finally, so a failed or cancelled channel is still reported as synced.
      updateActor.trySend(ChannelSynced(channelId)) // mark channel as synced
      Logger.debug("Message sync done for channel $channelId")
    }
  }

  suspend fun startChannelSync(channelId: String) {
    val syncer = if (syncMode == SyncMode.HESITANT) {
      messagesSyncerFactory.createHesitant(channelId)
    } else {
      messagesSyncerFactory.create(channelId)
    }
    syncChannelMessages(channelId, syncer)
  }

  /**
   * Starts background flush sync, which just fetches updates.
   */
  fun triggerFlush() {
    synchronized(this) {
      if (flushActor == null) {
        // CONFLATED capacity merges triggers that arrive during a running flush into a single
        // follow-up pass, so a burst of triggerFlush calls costs at most one extra flush.
        flushActor = actor(capacity = Channel.CONFLATED) {
          for (update in channel) {
            channelSyncer.startSyncFlush1(
              messagesSyncerFactory,
              ::startChannelSync,
              messageDaoWrapper::deleteExpiredSessions
            )
            storageCleanup.cleanup()
          }
        }
      }
      flushActor?.trySend(Unit)
    }
  }
}
