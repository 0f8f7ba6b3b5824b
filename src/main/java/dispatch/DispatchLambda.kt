/*
 * Runs many unrelated one-argument callbacks from a single class, chosen by an integer kind that
 * is fixed at construction, with captured holding the object each callback works on. The entry
 * point invoke(Any?) casts both the argument and captured to the types that kind expects, so a
 * wrong pairing fails with ClassCastException. Kinds that act as completion handlers pass the
 * argument on to invoke(Throwable?), and kinds 1 and 8 pass it on to dispatchEvent. Side-effect
 * kinds return Unit, predicate kinds return a Boolean, and factory kinds return the object they
 * build.
 */
@file:Suppress("UNCHECKED_CAST")

package dispatch

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.lifecycle.p1_2
import androidx.lifecycle.s0_2
import callbacks.CallbackLambda
import client.NewAttributesLambda
import client.PluginScope
import app.data.Emitter
import app.data.Match
import app.data.Stash
import drawing.DrawScope
import editing.ApplyScheduler
import editing.EditorDrawNode
import editing.InputSessionRegistry
import font.Cache
import font.Key
import fragment.Waiter
import http.Resource
import inputs.RecordingConnection
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import items.Item
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import layout.AlignmentKey
import layout.Disposable
import layout.Subscription2
import nav.SavedEntry
import nodes.Framework
import app.lambda.Tracker
import app.lambda.Updater
import painting.Painter
import pool.PooledConnection
import requests.Request
import signals.Observer
import signals.Signal
import store.Failure
import store.Holder
import streams.Reader
import tasks.Future2
import tree.TreeConfig
import tree.TreeNode
import tree.TreeOps
import unnamed.Failures

/**
 * Implements Function1 with arity 1, so one instance can be handed to any API that takes a
 * single-argument function; kind must match the type stored in captured.
 */
class DispatchLambda(
    val captured: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Routes on kind; every branch returns a value, and kinds 3, 10, 15, 19, 22, 23, 24, 26, 28
     * and any unlisted kind delegate to invoke(Throwable?) after casting the argument, which may
     * be null.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // copies the layer properties onto the scope, flagging each field that changed
                val scope = obj as LayerPropertiesScope
                val node = captured as LayerModifierNode
                // Scale, alpha, shadow, shape, clip and colour values go through the scope's
                // update methods, while translation, rotation, camera distance and strategy are
                // compared and flagged inline below.
                val scaleX = node.scaleX
                scope.updateScaleX(scaleX)
                scope.updateScaleY(node.scaleY)
                scope.updateAlpha(node.alpha)
                val translationX = node.translationX
                // Only a differing value sets its bit; bits are combined with or and never cleared
                // here, so flags from earlier calls stay set until the scope resets changedFields.
                if (scope.translationX != translationX) {
                    scope.changedFields = scope.changedFields or 8
                    scope.translationX = translationX
                }
                val translationY = node.translationY
                if (scope.translationY != translationY) {
                    scope.changedFields = scope.changedFields or 0x10
                    scope.translationY = translationY
                }
                scope.updateShadowElevation(node.shadowElevation)
                val rotationX = node.rotationX
                if (scope.rotationX != rotationX) {
                    scope.changedFields = scope.changedFields or 0x100
                    scope.rotationX = rotationX
                }
                val rotationY = node.rotationY
                if (scope.rotationY != rotationY) {
                    scope.changedFields = scope.changedFields or 0x200
                    scope.rotationY = rotationY
                }
                val rotationZ = node.rotationZ
                if (scope.rotationZ != rotationZ) {
                    scope.changedFields = scope.changedFields or 0x400
                    scope.rotationZ = rotationZ
                }
                val cameraDistance = node.cameraDistance
                if (scope.cameraDistance != cameraDistance) {
                    scope.changedFields = scope.changedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.updateTransformOrigin(node.transformOrigin)
                scope.updateShape(node.shape)
                scope.updateClip(node.clip)
                scope.updateRenderEffect(node.renderEffect)
                scope.updateAmbientShadowColor(node.ambientShadowColor)
                scope.updateSpotShadowColor(node.spotShadowColor)
                val strategy = node.compositingStrategy
                // The strategy is compared through StrategyCodes.matches rather than !=, so
                // equality is decided there.
                if (!StrategyCodes.matches(scope.compositingStrategy, strategy)) {
                    scope.changedFields = scope.changedFields or 0x8000
                    scope.compositingStrategy = strategy
                }
                return Unit
            }
            1 -> {
                this.dispatchEvent(obj as DrawScope)
                return Unit
            }
            2 -> {
                val signal = obj as Signal
                val observer = captured as Observer
                observer.handle(signal)
                observer.listener?.invoke(signal)
                return Unit
            }
            3 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            4 -> {
                // Acts as an entry filter: returns true after disposing the value when its key is
                // not among the first activeCount slots, and false otherwise, leaving the value
                // alive.
                val entry = obj as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as Disposable
                val subscription = captured as Subscription2
                val index = subscription.slots.indexOf(key)
                // A key at an index at or past activeCount counts as inactive even though indexOf
                // found it; for example, with activeCount 2 a key at index 3 is disposed.
                if (index < 0 || index >= subscription.activeCount) {
                    value.dispose()
                    return true
                }
                return false
            }
            5 -> {
                val tracker = obj as Tracker
                // A detached tracker records nothing and the branch still returns Unit.
                if (tracker.isAttached()) {
                    // Recalculates first so the positions read next are current.
                    if (tracker.lines().dirty) {
                        tracker.recalculate()
                    }
                    val positions = tracker.lines().positions
                    val updater = captured as Updater
                    for (entry in positions.entries) {
                        // Each alignment line is recorded against the tracker's own coordinator
                        // before the walk moves outward.
                        Updater.record(updater, entry.key as AlignmentKey, (entry.value as Number).toInt(), tracker.coordinator())
                    }
                    // walk up the coordinator chain until the owner's coordinator is reached
                    var coordinator = tracker.coordinator().parent!!
                    // Precondition: the owner's coordinator must be an ancestor, otherwise
                    // parent!! throws when the chain ends before reaching it.
                    while (coordinator != updater.owner.coordinator()) {
                        for (line in updater.linesOf(coordinator).keys) {
                            Updater.record(updater, line as AlignmentKey, updater.valueOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.parent!!
                    }
                }
                return Unit
            }
            6 -> {
                // Returns a new callback rather than running one, passing on the same captured
                // object with kind 6.
                return CallbackLambda(captured, 6)
            }
            7 -> {
                // The flag makes only the first caller send until something resets it to false;
                // later calls do nothing, so at most one Unit is queued per reset, and the trySend
                // result is ignored.
                if (ApplyScheduler.scheduled.compareAndSet(false, true)) {
                    (captured as Channel<Unit>).trySend(Unit)
                }
                return Unit
            }
            8 -> {
                this.dispatchEvent(obj as DrawScope)
                return Unit
            }
            9 -> {
                val connection = obj as RecordingConnection
                // Closes and clears the connection's input connection before it is removed from
                // the registry.
                val inputConnection = connection.inputConnection
                if (inputConnection != null) {
                    connection.closeConnection(inputConnection)
                    connection.inputConnection = null
                }
                val registry = captured as InputSessionRegistry
                val references = registry.connections
                val size = references.size
                // index of the entry matching this connection, or -1
                var index = -1
                if (size > 0) {
                    val content = references.content
                    for (i in 0 until size) {
                        // The referent returned by get() is compared with the connection, not the
                        // stored WeakReference itself.
                        val reference: Any? = (content[i] as WeakReference<*>?)?.get()
                        // A cleared reference yields null, which never equals the non-null
                        // connection, so dead entries are skipped and left in place.
                        if (reference == connection) {
                            index = i
                            break
                        }
                    }
                }
                val remaining = registry.connections
                if (index >= 0) {
                    remaining.removeAt(index)
                }
                // onEmpty runs whenever the list ends up empty, even if no entry matched and
                // nothing was removed.
                if (remaining.isEmpty()) {
                    registry.onEmpty.invoke()
                }
                return Unit
            }
            10 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            11 -> {
                // Attaches the node using the configuration's value.
                TreeOps.attach(obj as TreeNode, (captured as TreeConfig).value)
                return Unit
            }
            12 -> {
                val key = obj as Key
                val cache = captured as Cache
                val weight = key.weight
                val style = key.style
                val synthesis = key.synthesis
                val cacheKey = key.cacheKey
                // Looks the font up with a copy of the key whose first field is null and the other
                // four fields unchanged, so keys differing only in that field resolve to the same
                // entry.
                return cache.resolve(Key(null, weight, style, synthesis, cacheKey)).value
            }
            13 -> {
                // does not return normally
                Failures.raise(obj)
                throw NullPointerException()
            }
            14 -> {
                val item = obj as Item
                (captured as Framework).handle(item)
                return Unit
            }
            15 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            16 -> {
                (captured as s0_2).m(obj)
                return Unit
            }
            17 -> {
                val bundle = obj as Bundle?
                val controller = p1_2.k(captured as Context)
                if (bundle != null) {
                    // Sets the class loader before any parcelables are read, so saved entries can
                    // be unparcelled with the controller's classes.
                    bundle.classLoader = controller.context.classLoader
                    controller.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val map = controller.backStackStates
                    // Clears states left from earlier use so that only the bundle's saved states
                    // remain.
                    map.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (intArray != null && stringArrayList != null) {
                        var length = 0
                        // Pairs destination ids and back stack ids by position, so the id list
                        // must be at least as long as the int array; for example, ids [5, 7] with
                        // names ["a", "b"] map 5 to "a" and 7 to "b".
                        for (i in intArray) {
                            controller.backStackMap.put(i, stringArrayList[length])
                            length++
                        }
                    }
                    val stringArrayList2 = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stringArrayList2 != null) {
                        for (str in stringArrayList2) {
                            // Each state name has its own array stored under the base key with ":"
                            // and the name appended; names without an array are skipped.
                            val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + str)
                            if (parcelableArray != null) {
                                val arrayDeque = ArrayDeque<SavedEntry>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    arrayDeque.add(parcelable as SavedEntry)
                                }
                                map.put(str, arrayDeque)
                            }
                        }
                    }
                    controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return controller
            }
            18 -> {
                // Compares by reference identity, so an equal but distinct target gives false.
                return (obj as Match).target === captured
            }
            19 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            20 -> {
                val reference = obj as WeakReference<*>
                // True for a cleared reference or one pointing at captured itself, so both dead
                // and matching entries are selected.
                return reference.get() == null || reference.get() === captured
            }
            21 -> {
                val stash = obj as Stash
                val range = captured as IntRange
                // Returns at the first id inside the range; for example, range 10..20 with ids [3,
                // 15] gives true at 15, and an empty id list gives false.
                for (id in stash.ids) {
                    if (range.contains(id)) {
                        return true
                    }
                }
                return false
            }
            22 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            23 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            24 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            25 -> {
                (captured as Reader).failed = true
                return Unit
            }
            26 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            27 -> {
                val scope = obj as PluginScope
                // Fetches or creates the map of installed plugins in the scope's attributes.
                val installed = scope.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, NewAttributesLambda.INSTANCE)
                val configurations = scope.config.pluginConfigurations
                val plugin = captured as HttpClientPlugin<Any, Any>
                // Precondition: a configuration must be registered under this plugin's key,
                // otherwise !! throws before anything is installed.
                val configure = configurations[plugin.key]!!
                val prepared = plugin.prepare(configure as (Any) -> Unit)
                plugin.install(prepared, scope)
                // The plugin is recorded only after install returns, so a plugin whose install
                // throws is not listed as installed.
                installed.put(plugin.key, prepared)
                return Unit
            }
            28 -> {
                invoke(obj as Throwable?)
                return Unit
            }
            else -> {
                invoke(obj as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Handles completion with an optional cause; null means normal completion, and some kinds act
     * only when a cause is present.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            3 -> {
                val waiter = captured as Waiter
                // Cancels any waiting continuation with the cause and clears the reference so it
                // is not cancelled again.
                val continuation = waiter.continuation
                continuation?.cancel(e)
                waiter.continuation = null
            }
            10 -> {
                // Normal completion leaves the signal untouched; only a failure cancels it.
                if (e != null) {
                    (captured as CancellationSignal).cancel()
                }
            }
            15 -> {
                if (e != null) {
                    (captured as Holder).events.post(Failure(e))
                }
                // Closes the pooled connection after any failure is posted, on success as well as
                // failure, but only if the lazy connection was already created, so closing never
                // forces its creation.
                val holder = captured as Holder
                if (holder.connection.isInitialized()) {
                    (holder.connection.value as PooledConnection).close()
                }
            }
            19 -> {
                (captured as Emitter).events.tryEmit(null)
            }
            22 -> {
                val cancellableContinuation = captured as CancellableContinuation<Unit>
                // Resumes with success even when a cause is given, so the waiting code continues
                // normally.
                cancellableContinuation.resumeWith(Result.success(Unit))
            }
            23 -> {
                // On normal completion the future must already be done; otherwise the requirement
                // fails with IllegalArgumentException.
                if (e == null) {
                    if (!(captured as Request).future.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (e is CancellationException) {
                    (captured as Request).future.cancel(true)
                } else {
                    // Unwraps one level, so a failure wrapping an IOException sets the
                    // IOException, and a failure with no cause is set as-is.
                    val future = (captured as Request).future
                    val cause = e.cause
                    future.setException(cause ?: e)
                }
            }
            24 -> {
                (captured as Future2).cancel(false)
            }
            26 -> {
                if (e != null) {
                    (captured as PluginScope).engineScope.cancel()
                }
            }
            28 -> {
                (captured as Resource).close()
            }
            else -> {
                (captured as DisposableHandle).dispose()
            }
        }
    }

    /**
     * Kind 1 draws through a painter, and every other kind, in practice kind 8, draws through an
     * editor node.
     */
    fun dispatchEvent(g: DrawScope) {
        when (kind) {
            1 -> {
                (captured as Painter).draw(g)
            }
            else -> {
                val node = captured as EditorDrawNode
                val canvas = g.drawContext().canvas()
                val onDraw = node.onDraw
                // A node without an onDraw callback draws nothing; otherwise the callback receives
                // the canvas and the current draw size.
                onDraw?.invoke(canvas, g.drawContext().size)
            }
        }
    }
}
