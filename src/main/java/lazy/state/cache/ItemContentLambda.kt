/*
 * A two-argument function whose behaviour is chosen by kind, with state and owner holding values
 * captured for that kind. Kind 1 wraps the cache and a scope in a CallState and forwards it to the
 * owner function. Kinds 2 through 10, and kind 0, go to renderSlot with a composer and its changed
 * bit flags. Kind 0 renders one lazy-list item for an ItemContentCache entry. Any other kind
 * stores a paging hint on either the prepend or the append channel.
 */
package lazy.state.cache

import app.callbacks.AnimatedScope
import binding.Binder2
import callbacks.ArgumentsLambda
import composable.ComposableLambdaFactory
import app.ui.compose2.DefaultValues
import effects.DisposeLambda
import functions.Function0
import functions.Function1
import functions.Function3
import functions.SuspendFunction2
import geometry.EdgeInsets
import kotlin.jvm.internal.Lambda
import layout.BooleanState
import layout.CallbackWrapper
import layout.FlowState
import app.http.errors.SurfaceHelper
import modifier.ModifierMaterializer
import modifier.ModifierRoot
import app.itemlist.ComposeDestination
import navhost.DialogDestination
import navigation.NavBackStackEntry
import app.lambda.LayoutNodeConstants
import app.lambda.LayoutNodeSetter
import app.data.HintChannel
import app.data.LoadDirection
import paging.PagingHint
import policy.BoxMeasurePolicy
import positioning.LazyContentSlot
import positioning.LazyLayoutDefaults
import positioning.LazyPositionProvider
import positioning.PositionCalculator
import positioning.SlotMeasurePolicy
import provider.IndexedItemProvider
import app.collections.ComposeContext
import app.collections.ComposeTools
import app.collections.ComposerImpl
import runtime.ComposerMarkers
import app.collections.ItemSource
import runtime.NodeApplier
import runtime.RelevantShareResponseSerializer
import saveable.SaveableStateHolder
import app.persistence.dao.ComposeUtils
import app.sync.ViewUtils

/**
 * The casts on state and owner in each branch hold only for the kind they were built with, and a
 * mismatch throws ClassCastException.
 */
class ItemContentLambda(
  val kind: Int,
  val state: Any?,
  val owner: Any?,
): Lambda<Any?>(2), SuspendFunction2 {
  /**
   * For the composable kinds, p1 is the composer and p2 is the changed bitmask; for the paging
   * kinds, both arguments are hint channels.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val unit = Unit
    val k = kind
    val second = owner
    val first = state
    when (k) {
      0 -> { // CacheEntry
        renderSlot(p1 as ComposeContext, (p2 as Number).toInt())
        return unit
      }
      1 -> {
        val scope = p1 as CallbackWrapper
        // Only the packed value is kept, so the owner receives a new EdgeInsets built from the
        // same packed bits.
        val packed = (p2 as EdgeInsets).packed
        val callState = CallState(first as ItemContentCache, scope)
        // The owner's result must be a FlowState or the cast throws.
        return (second as SuspendFunction2).invoke(callState, EdgeInsets(packed)) as FlowState
      }
      2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
        renderSlot(p1 as ComposeContext, (p2 as Number).toInt())
        return unit
      }
      else -> { // hands the hint to the prepend or the append side
        val prependHint = p1 as HintChannel
        val appendHint = p2 as HintChannel

        val direction = first as LoadDirection

        // Only PREPEND goes to the first channel, and every other direction goes to the second.
        if (direction == LoadDirection.PREPEND) {
          val hint = second as PagingHint?
          prependHint.hint = hint
          if (hint != null) {
            prependHint.hints.tryEmit(hint)
          }
        } else {
          val hint = second as PagingHint?
          appendHint.hint = hint
          if (hint != null) {
            appendHint.hints.tryEmit(hint)
          }
        }

        return unit
      }
    }
  }

  /**
   * Every branch first checks whether it may skip: when the low two bits of changed are 0b10 and
   * the composer is skipping, it jumps to the group end. For example, changed = 6 (0b110) may
   * skip, while changed = 0 always renders.
   */
  fun renderSlot(composer: ComposeContext, changed: Int) {
    val ignored = ComposerMarkers.empty
    when (kind) {
      0 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val cache = state as ItemContentCache
          val items = cache.itemProviderFactory.invoke() as IndexedItemProvider
          val entry = owner as CacheEntry

          var index = entry.index
          val itemCount = items.getItemCount()
          val key = entry.key
          // the cached index is stale when the key moved, so look it up again
          if (index >= itemCount || items.getKey(index) != key) {
            index = items.keyToIndexMap.indexOf(key)
            if (index != -1) {
              entry.index = index
            }
          }

          // A key that the provider no longer has leaves the slot inactive, so no item content is
          // emitted.
          var active = true
          if (index == -1) {
            active = false
          }

          val impl = composer as ComposerImpl
          // Recording active and whether it changed, inside the same group both times, keeps the
          // composer's slot layout stable when an item switches between present and absent.
          impl.updateValue(active)
          val activeChanged = impl.changed(active)
          impl.startReplaceableGroup(-869707859)

          if (active) {
            impl.startReplaceableGroup(-2120139493)
            // The freshly resolved index is passed here, never the possibly stale cached one.
            androidx.compose.foundation.lazy.layout.a_2.d(
              items, cache.saveableStateHolder, index, entry.key,
              impl, 0)
            impl.endReplaceableGroup(false)
          } else {
            impl.useNode(activeChanged)
          }

          impl.endReplaceableGroup(false)

          impl.endDefaults()

          val entryChanged = impl.changed(entry)
          // The dispose callback is rebuilt only when the entry object changes or nothing has been
          // remembered yet.
          var effect = impl.rememberedValue()
          if (entryChanged || effect == ignored) {
            effect = DisposeLambda(entry, 16)
            impl.updateRememberedValue(effect)
          }

          // Keying the effect on the item key restarts it whenever the key changes.
          ComposeTools.disposableEffect(
            key,
            effect as Function1,
            impl
          )
        }
      }
      2 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val item = state as CommunityListItem
          // The item's valueState is updated before the owner content runs, so that content reads
          // the current value.
          val current = kotlin.jvm.internal.u_2.a0(composer)
          item.valueState.setValue(current)
          (owner as Function3).invoke(item, composer, 0)
        }
      }
      3 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          ComposeHelpers.throwFor(state)
          throw NullPointerException()
        }
      }
      4 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // activeState is read on every render, and the content is invoked only while it is true,
          // using the same group pattern as kind 0.
          val active = (state as BooleanState).activeState.getValue() as Boolean
          val content = owner as SuspendFunction2

          val impl = composer as ComposerImpl
          impl.updateValue(active)
          val activeChanged = impl.changed(active)
          impl.startReplaceableGroup(-869707859)
          if (active) {
            content.invoke(impl, 0)
          } else {
            impl.useNode(activeChanged)
          }

          impl.endReplaceableGroup(false)

          impl.endDefaults()
        }
      }
      5 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // state and owner are both Strings and are passed in that order.
          ViewUtils.showTexts(
            state as String,
            owner as String,
            composer
          )
        }
      }
      6 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val content = DefaultValues.content
          val args = state as Array<Any?>
          val impl = composer as ComposerImpl
          // The click handler is remembered and rebuilt only when the args array counts as changed
          // or nothing is remembered yet.
          val argsChanged = impl.changed(args)
          val target = owner as RelevantShareResponseSerializer
          var onClick = impl.rememberedValue()

          if (argsChanged || onClick == ignored) {
            onClick = ArgumentsLambda(19, target, args)
            impl.updateRememberedValue(onClick)
          }

          SurfaceHelper.surface(
            content,
            onClick as Function0, null, null, null, null,
            0L, 0L, null,
            impl, 0x00000006, 0b111111100
          )
        }
      }
      7 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val base = BoxMeasurePolicy.build(ModifierRoot.instance, false, LazyLayoutDefaults.config)

          val provider = state as LazyPositionProvider

          val impl = composer as ComposerImpl
          val providerChanged = impl.changed(provider)
          var onPositioned = impl.rememberedValue()

          // One PositionCalculator is kept per provider, and a new one is created when the
          // provider changes.
          if (providerChanged || onPositioned == ignored) {
            onPositioned = PositionCalculator(provider, 1)
            impl.updateRememberedValue(onPositioned)
          }

          val modifier = androidx.compose.ui.draw.a_2.a(
            androidx.compose.ui.layout.a_2.j(base, onPositioned as Function1),
            if (provider.getCanCalculatePosition()) {
              1.0f
            } else {
              0.0f
            }
          )

          val content = ComposableLambdaFactory.create(
            606497925,
            LazyContentSlot(
              owner as ItemSource,
              0x00000002
            ),
            impl
          )

          val measurePolicy = SlotMeasurePolicy.shared
          val keyHash = impl.compoundKeyHash
          val locals = impl.currentLocals()
          val materialized = ModifierMaterializer.materialize(impl, modifier)

          LayoutNodeSetter.companion.javaClass

          val factory = LayoutNodeConstants.nodeFactory

          if (impl.applier !is NodeApplier) {
            androidx.camera.extensions.internal.sessionprocessor.d_2.L()
            throw NullPointerException()
          }

          // A new layout node is created only while inserting; otherwise the existing node is
          // reused. Then the measure policy, locals, key hash and modifier are applied in that
          // order.
          impl.startNode()
          if (impl.inserting) {
            impl.createNode(factory)
          }
          else {
            impl.useExistingNode()
          }

          ComposeUtils.update(impl, measurePolicy, LayoutNodeConstants.setMeasurePolicy)
          ComposeUtils.update(impl, locals, LayoutNodeConstants.setLocals)

          val setKeyHash = LayoutNodeConstants.setKeyHash

          // The key hash is written only on insertion or when the remembered value differs from
          // the current compound key hash.
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
          }

          ComposeUtils.update(impl, materialized, LayoutNodeConstants.setModifier)

          // The slot content is emitted inside the node that was just started.
          content.invoke(impl, 0x00000006)

          // Passing true closes the node group opened by startNode.
          impl.endReplaceableGroup(true)
        }
      }
      8 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          (state as DialogDestination).content.invoke(
            owner as NavBackStackEntry,
            composer, 0
          )
        }
      }
      9 -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // The saveable state holder is handed over together with the owner content.
          Binder2.provide(
            state as SaveableStateHolder,
            owner as SuspendFunction2,
            composer, 0
          )
        }
      }
      else -> {
        if (changed and 0b11 == 0b10 && (composer as ComposerImpl).isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // From invoke, only kind 10 reaches this branch. The entry's destination must be a
          // ComposeDestination, and its content receives the animated scope and the entry.
          val entry = state as NavBackStackEntry

          val destination = entry.destination
          (destination as ComposeDestination).content.invoke(
            owner as AnimatedScope,
            entry, composer, 0
          )
        }
      }
    }
  }
}
