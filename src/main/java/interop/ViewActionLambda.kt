/*
 * Shared Function1 whose kind picks one of sixteen actions on src and args with p1 as the
 * argument. These cover modifiers, popups, value holders, navigation options, lifecycle owners,
 * paging requests, database calls, client failures, headers, buffers, parameter encoding and
 * editor failure. Each branch casts its inputs, so a wrong pairing of kind and objects throws
 * ClassCastException. Branches without an explicit return yield Unit, and 9 and 10 go through
 * runOnDatabase, which switches on kind a second time.
 */
package interop

import androidx.lifecycle.f0_2
import androidx.lifecycle.s0_2
import buffers.BufferReader
import cache.Editor
import client.Client
import connection.SyncTarget
import content.ContentWithHeaders
import dbactions.DatabaseAction
import effects.DisposableScope
import effects.StateHolder
import encoding.EncodingMode
import encoding.ValueEncoder
import entries.EntryState
import events.ClientEvents
import graphs.DestinationUtils
import http.Headers
import http.HeadersBuilder
import http.Parameter
import http.QuoteUtils
import http.UrlEncoding
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.AnimBuilder
import navigation.Destination
import navigation.DestinationGraph
import navigation.HostNavigationController
import navigation.NavOptionsBuilder
import navigation.NavigationController
import navigation.NavigationLambda
import navigation.PopUpToBuilder
import node.LayoutNode
import paging.AccessorState
import paging.BlockState
import paging.LoadType
import paging.MediatorAccessor
import app.data.PagingState
import paging.PendingRequest
import popup.PopupDisposal
import popup.PopupLayout
import popup.PositionProvider
import requests.RequestData
import runtime.OwnerDisposal
import sqlite.Database
import ui.Modifier
import unnamed.DisposeAction

class ViewActionLambda(val kind: Int, val src: Any?, val args: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->{
                p1 as Modifier
                (src as LayoutNode).applyModifier(p1.then(args as Modifier))
            }
            1 ->{
                p1 as DisposableScope
                src as PopupLayout
                src.setPositionProvider(args as PositionProvider)
                src.refreshPosition()
                // The position provider is set before refreshPosition so that the refresh uses it.
                return PopupDisposal()
            }
            2 -> {
                src as s0_2
                val beforeValue = src.d()
                args as Ref.BooleanRef
                // The BooleanRef forces the first call through even when nothing changed, then is
                // cleared. Example: flag false, d() gives "a", p1 is "a", so m is skipped; d()
                // gives null and p1 is null, also skipped.
                if (args.element || (beforeValue == null && p1 != null) || (beforeValue != null && beforeValue != p1)) {
                    args.element = false
                    src.m(p1)
                }
            }
            3 -> {
                src as s0_2
                src.m((args as Function1<Any?, Any?>).invoke(p1))
            }
            4 ->{
                (p1 as NavOptionsBuilder).let { builder ->
                    val anim = AnimBuilder()
                    // The anims are preset to -1 so that any value ANIM_CONFIG leaves unset stays
                    // -1 when copied into the options below.
                    anim.enter = -1
                    anim.exit = -1
                    NavigationLambda.ANIM_CONFIG.invoke(anim)
                    builder.options.let { data ->
                        data.enterAnim = anim.enter
                        data.exitAnim = anim.exit
                        data.popEnterAnim = -1
                        data.popExitAnim = -1
                    }
                    (src as Destination).let { src ->
                        if (src is DestinationGraph) {
                            val controller = args as NavigationController
                            // Pop up to the root graph unless the current entry's parent is in this hierarchy
                            val inHierarchy = DestinationUtils.hierarchy(src).any { item ->
                                item == controller.backStack.lastOrNull()?.destination?.parent
                            }
                            if (!inHierarchy) {
                                val graph = controller.graph()
                                builder.popUpToId =
                                    (generateSequence<Any>(graph, NavigationLambda.PARENT_OF).last() as Destination).id
                                val popUpTo = PopUpToBuilder()
                                NavigationLambda.POP_UP_TO_CONFIG.invoke(popUpTo)
                                builder.popUpToInclusive = popUpTo.inclusive
                            }
                        }
                    }
                }
            }
            5->{
                p1 as DisposableScope
                src as HostNavigationController
                args as f0_2

                // The observer moves only when a different owner arrives: it goes to c on the old
                // owner's lifecycle (skipped if there was none) and to a on the new one.
                if(args != src.lifecycleOwner){
                    src.lifecycleOwner?.lifecycle?.c(src.lifecycleObserver)
                    src.lifecycleOwner = args
                    args.lifecycle.a(src.lifecycleObserver)
                }
                return OwnerDisposal()
            }
            6 -> {
                p1 as DisposableScope
                return DisposeAction(12, src as StateHolder, args as EntryState)
            }
            7->{
                p1 as AccessorState
                src as LoadType
                p1.pendingRequests.let { sources ->
                    args as PagingState
                    // A request already queued for this load type only gets its paging state
                    // replaced, so each type is queued at most once.
                    when(val it = sources.find { it.loadType == src }){
                        null ->{
                            val previous = p1.blockStates[src.ordinal]
                            // Non-refresh loads queue while blocked awaiting refresh. REFRESH
                            // clears its error first and, like unblocked loads, is added only when
                            // no error is recorded, returning add's result. Example: APPEND
                            // unblocked with an error stored returns false and queues nothing.
                            if(previous == BlockState.REQUIRES_REFRESH && src != LoadType.REFRESH){
                                sources.add(PendingRequest(src,args))
                            } else if(previous == BlockState.UNBLOCKED || src == LoadType.REFRESH){
                                if(src == LoadType.REFRESH) p1.setErrorState(src,null)
                                if(p1.errors[src.ordinal] == null) return sources.add(PendingRequest(src,args))
                            }
                        }else->{
                            it.pagingState = args
                        }
                    }
                }
                // The update path and every other block state also reach this line and return
                // false.
                return false
            }
            8 ->{
                p1 as AccessorState
                if(p1.needsRefresh){
                    // The flag is cleared before launching so that repeated calls start at most
                    // one refresh.
                    p1.needsRefresh = false
                    (src as MediatorAccessor).let {pg->
                        pg.launch(pg.state,LoadType.REFRESH,args as PagingState)
                    }
                }
                return Unit
            }
            9 ->{
                return runOnDatabase(p1 as Database)
            }
            10 ->{
                return runOnDatabase(p1 as Database)
            }
            11 -> {
                p1 as Throwable?
                p1?.let {
                    (src as Client).monitor.raise(ClientEvents.ON_FAILURE, args as RequestData)
                }
            }
            12->{
                (p1 as HeadersBuilder).let { aBuilder ->
                    aBuilder.appendAll(src as Headers)
                    aBuilder.appendAll((args as ContentWithHeaders).headers)
                }
            }
            13 ->{
                p1 as ByteBuffer
                val holder = src as Ref.ObjectRef<Any?>

                args as BufferReader

                // The result goes into the shared ObjectRef so that the caller can read it after
                // the callback returns.
                holder.element = args.read(p1)
            }
            14->{
                p1 as Parameter
                src as ValueEncoder
                val mode = args as EncodingMode
                // Ordinal 0 quotes only when needsQuoting says so, 1 always quotes, and 2
                // URL-encodes. The result is name=value, for example a parameter named q in mode 2
                // gives "q=" followed by the encoded value.
                val value = when (mode.ordinal) {
                    0 -> if (QuoteUtils.needsQuoting(p1.value)) QuoteUtils.quote(p1.value) else p1.value
                    1 -> QuoteUtils.quote(p1.value)
                    2 -> UrlEncoding.encode(p1.value, false)
                    else -> throw NoWhenBranchMatchedException()
                }
                return "${p1.name}=$value"
            }
            else -> {
                p1 as IOException
                // The editor is marked failed while holding the monitor of the src object.
                synchronized(src as SyncTarget){
                    (args as Editor).markFailed()
                }
            }

        }

        return Unit
    }
    /**
     * Kind 9 executes src as SQL with args as bind values and returns null, while kind 10 runs a
     * query with null.
     */
    fun runOnDatabase(db: Database): Any? = when(kind){
        9->{
            db.execSql(src as String, args as Array<Any?>)
            null
        }
        else->{
            src as DatabaseAction
            db.query(null)
            // The action is always absent here, so this path always fails
            throw NullPointerException()
        }
    }
}
