package app.sync

import com.quaranix.messenger.android.io.network.ZippedContactSyncNotAvailableException
import app.timeline.MessageRepository
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.logging.Logger
import app.storage.cleanup.StorageCleaner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Manages channel, contact and message sync.
 * Can be restarted via [restart].
 */
class ChatSyncer internal constructor(
  private val syncerDispatcher: CoroutineContext,
  val channelSyncer: ChannelApiHolder,
  private val contactsSyncer: ContactSyncSource,
  private val zippedContactsSyncer: ContactsZipSync,
  val errorHandler: ErrorStateViewModel,
  val sharedPrefsStorage: SharedPrefsStorage,
  internal val messagesSyncerFactory: ChannelMessageDependencies,
  val messageRepository: MessageRepository,
  val storageCleaner: StorageCleaner
) : CoroutineScope {

  /**
   * Replaced on every restart, so coroutineContext always reflects the current generation.
   */
  var job = SupervisorJob()

  private var flushActor: SendChannel<Unit>? = null

  /** The running full sync (channelSyncLoop); cleared by the loop when it ends. */
  var syncJob: SendChannel<Unit>? = null

  /*area syncing state*/
  val contactsSyncingState = MutableLiveData<Boolean>().apply { value = false }
  val syncingState = MutableLiveData<Boolean>().apply { value = false }
  val pendingChannelIds = linkedSetOf<String>()
  val pendingChannelsState = MutableLiveData<Set<String>>().apply { value = pendingChannelIds }
  private val hasPendingChannels = pendingChannelsState.map(Set<String>::isNotEmpty)
  /*endregion*/

  /**
   * LiveData which indicates whether there are any active network tasks.
   */
  val syncStatus = MediatorLiveData<Boolean>().apply {
    // Pending channels count only while syncingState is true; a change to
    // syncingState alone does not update this value.
    addSource(hasPendingChannels) { value = (it && syncingState.value == true) || contactsSyncingState.value == true }
    addSource(contactsSyncingState) { value = it || (hasPendingChannels.value == true && syncingState.value == true) }
  }

  val syncMode = SyncMode.HESITANT

  override val coroutineContext: CoroutineContext get() = syncerDispatcher + job

  /**
   * Keeps pendingChannelIds to the channels whose message sync runs (ChannelSyncCollector); UNLIMITED
   * capacity keeps trySend in syncChannelMessages from failing for lack of room.
   */
  internal var updateActor = actor<BaseIdentifier>(capacity = Channel.UNLIMITED) { ChannelSyncCollector(this@ChatSyncer).collect(this) }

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
      contactsSyncingState.postValue(false)
    }
  }

  suspend fun syncContactsRest() {
    val pages = contactsSyncer.openChannel(job)
    try {
      for (contacts in pages) {
        // the syncer handles each page itself; here the channel is only drained
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      errorHandler.handleError(e)
    } finally {
      contactsSyncingState.postValue(false)
    }
  }

  /** CoyoApplication's database rebuild (gated by FeatureManager.isDatabaseMigrationEnabled): no body in the first commit */
  fun rebuildEncryptedModels(database: java.io.File, result: (Any?) -> Unit) {}

  @Synchronized fun restart() {
    // Cancelling the old job stops every sync that was handed it, and each one's
    // CancellationException is rethrown instead of reported.
    job.cancel()
    job = SupervisorJob()
    // The flush actor runs under the cancelled job, so it is closed and dropped here; the next
    // triggerFlush then builds a fresh one under the new job.
    flushActor?.close()
    flushActor = null
    updateActor = actor(capacity = Channel.UNLIMITED) { ChannelSyncCollector(this@ChatSyncer).collect(this) }
    pendingChannelIds.clear()
    pendingChannelsState.postValue(pendingChannelIds)
  }

  /**
   * Syncs messages for the given channel, page-wise.
   */
  internal suspend fun syncChannelMessages(channelId: String, syncer: ChannelMessageSync) {
    Logger.debug("Start syncing messages for channel $channelId")
    val pages = syncer.openChannel(job)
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
      updateActor.trySend(PreviewRequest(channelId)) // mark channel as synced
      Logger.debug("Message sync done for channel $channelId")
    }
  }

  suspend fun startChannelSync(channelId: String) {
    updateActor.trySend(ResourceIdentifier(channelId))
    val syncer = if (syncMode == SyncMode.HESITANT) {
      messagesSyncerFactory.createHesitant(channelId)
    } else {
      messagesSyncerFactory.create(channelId)
    }
    syncChannelMessages(channelId, syncer)
  }

  /**
   * Starts the full sync of channels, messages and contacts (channelSyncLoop).
   */
  fun startSync() {
    synchronized(this) {
      if (syncJob?.isClosedForSend != false) {
        syncJob = actor(capacity = Channel.CONFLATED) { channelSyncLoop(this@ChatSyncer) }
      }
      syncJob?.trySend(Unit)
    }
  }

  /**
   * Starts background flush sync, which just fetches updates.
   */
  fun triggerFlush() {
    synchronized(this) {
      if (flushActor?.isClosedForSend != false) {
        // CONFLATED capacity merges triggers that arrive during a running flush into a single
        // follow-up pass, so a burst of triggerFlush calls costs at most one extra flush.
        flushActor = actor(capacity = Channel.CONFLATED) {
          for (update in channel) {
            MessagingFeatureSync(this@ChatSyncer).run(this)
            storageCleaner.run()
          }
        }
      }
      flushActor?.trySend(Unit)
    }
  }

  /** Syncs the channel's first page of messages unless some are stored already (FirstPageSyncTask). */
  fun syncFirstPage(channelId: String) {
    launch { FirstPageSyncTask(this@ChatSyncer, channelId).run() }
  }
}
