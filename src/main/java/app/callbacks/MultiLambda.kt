/*
 * Packs many two-argument callbacks into one function object: the integer kind picks which branch
 * of invoke runs, and captured holds the single value that branch reads, cast to the type that
 * branch expects. Arguments arrive as Any? and are cast per branch, so a kind paired with the
 * wrong captured value or argument types fails with ClassCastException at call time. Several kinds
 * share helpers: 2, 11 and 13 go through renderContent, 7, 8 and 9 go through notifyChanges, and
 * 17 and any unlisted kind go through the String-and-List invoke overload. No state is kept beyond
 * the two constructor values.
 */
package app.callbacks

import android.graphics.RectF
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class MultiLambda(val captured: Any?, val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The return type is Any? because branches differ: a Boolean for 0 and 1, null for 4, Unit for
     * most, and whatever the delegated call returns for 3, 5, 10 and 14.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // True only when both arguments equal PostExit and the captured object's a.d flag is
        // false.
        0 -> {
            val child = p1 as j1.m0_2
            val uiNode = p2 as j1.m0_2
            (child == j1.m0_2.PostExit && uiNode == j1.m0_2.PostExit && !(captured as j1.w0_2).a.d)
        }
        1 -> {
            val pointInRect = (p1 as Number).toFloat()
            val rectSide = (p2 as Number).toFloat()
            val indicatorControllers = captured as n1.a2_2
            // The coroutine is launched on the scope from A0() and is not awaited, so true is
            // returned whether or not the block has finished.
            indicatorControllers.A0().launch(block = n1.y1_2(indicatorControllers, pointInRect, rectSide, null))
            true
        }
        2 -> {
            renderContent(p1 as c2.n_2, (p2 as Number).toInt())
            Unit
        }
        3 -> {
            val confidence = (p1 as i4.j_2).a
            val modelData = p2 as i4.k_2
            // The captured object's a is called with 0L first, and its result is wrapped in a new
            // i4.h_2.
            val modelData1 = (captured as o2.e_2).a(0L, confidence, modelData)
            i4.h_2(modelData1)
        }
        4 -> {
            val position = p1 as l2.d_2
            val holder = p2 as Number
            holder.toLong()
            // Of the arguments, only their casts run here; the captured value is what gets passed
            // on, and the branch returns null.
            unnamed.j_2.v(captured)
            z1.k0_2.a
            null
        }
        5 -> {
            val composer = p1 as c2.n_2
            val changed = p2 as Number
            changed.toInt()
            val composerImpl = composer as c2.r_2
            // V and r(false) bracket the D0 call on the same composer, so text is produced between
            // them; keep the two calls paired.
            composerImpl.V(-1451087197)
            val text = xu.e_2.D0((captured as v1.r1_2).e, composerImpl)
            composerImpl.r(false)
            text
        }
        6 -> {
            val dragHandler = p1 as h3.r_2
            val delta = p2 as u2.c_2
            (captured as v1.t1_2).e(delta.a)
            Unit
        }
        7 -> {
            // The second argument is cast only to check its type; the set alone goes to
            // notifyChanges, as in kinds 8 and 9.
            val set = p1 as Set<Any?>
            p2 as m2.i_2
            notifyChanges(set)
            Unit
        }
        8 -> {
            val set = p1 as Set<Any?>
            p2 as m2.i_2
            notifyChanges(set)
            Unit
        }
        9 -> {
            val set = p1 as Set<Any?>
            p2 as m2.i_2
            notifyChanges(set)
            Unit
        }
        10 -> {
            val permissions = p1 as o2.r_2
            val callback = p2 as o2.p_2
            var callback1: o2.r_2 = callback

            // When the incoming callback is an o2.l_2, its d factory runs with o2.o_2.b, the
            // captured composer and 0, and that result, passed through o2.a_2.c, replaces the
            // callback before j receives it.
            if (callback1 is o2.l_2) {
                val factory = callback1.d as Function3<o2.r_2, c2.n_2, Int, o2.r_2>
                val composer = captured as c2.n_2
                callback1 = o2.a_2.c(
                    composer,
                    factory.invoke(o2.o_2.b, composer, 0)
                )
            }

            permissions.j(callback1)
        }
        11 -> {
            renderContent(p1 as c2.n_2, (p2 as Number).toInt())
            Unit
        }
        12 -> {
            val appearance = p1 as v2.s_2
            val box = p2 as y2.b_2
            val poolEntry = captured as m3.j1_2
            // When F() is true, the work runs under the snapshot observer and N0 is cleared;
            // otherwise only N0 is set to true and nothing is observed.
            if (poolEntry.v0.F()) {
                (m3.l0_2.a(poolEntry.v0) as n3.c0_2).snapshotObserver.a(poolEntry, m3.j1_2.R0, l1.r_2(5, poolEntry, appearance, box))
                poolEntry.N0 = false
            } else {
                poolEntry.N0 = true
            }
            Unit
        }
        13 -> {
            renderContent(p1 as c2.n_2, (p2 as Number).toInt())
            Unit
        }
        14 -> {
            val aRectF = p1 as RectF
            val bRectF = p2 as RectF
            val dirX = captured as v3.f0_2
            val aRect = androidx.compose.ui.graphics.a_2.y(aRectF)
            val bRect = androidx.compose.ui.graphics.a_2.y(bRectF)
            // Both rectangles are converted from RectF first; an e of 18 selects aRect.f(bRect),
            // and any other value calls a on bRect with aRect.b().
            when ((dirX as r8.w_2).e) {
                18 -> aRect.f(bRect)
                else -> bRect.a(aRect.b())
            }
        }
        15 -> {
            val prev = p1 as x8.h1_2
            val next = p2 as x8.h1_2
            val filePath = captured as x8.s7_2

            // Each side is checked and emitted independently, prev with PREPEND and next with
            // APPEND, so one call may emit on both, one or neither; tryEmit does not suspend.
            if (e6.k1_2.H(filePath, prev.a, x8.b2_2.PREPEND)) {
                prev.a = filePath
                prev.b.tryEmit(filePath)
            }

            if (e6.k1_2.H(filePath, next.a, x8.b2_2.APPEND)) {
                next.a = filePath
                next.b.tryEmit(filePath)
            }
            Unit
        }
        16 -> {
            val bookmark = p1 as x8.t4_2
            val bookmark1 = p2 as x8.t4_2

            // Only type checks happen in this branch; it returns Unit.
            captured as x8.u4_2
            Unit
        }
        // Kind 17 routes to the String-and-List overload, as does every kind not listed below.
        17 -> invoke(p1 as String, p2 as List<String>)
        18 -> {
            val key = p1 as String
            val value = p2 as String
            wn.w_2.a
            // Content-Length is dropped; every other pair is passed unchanged to the captured
            // object's a.
            if (key != "Content-Length") (captured as zt.j0_2).a(key, value)
            Unit
        }
        else -> invoke(p1 as String, p2 as List<String>)
    }

    /**
     * Kind 17 forwards headers to a captured (String, String) sink; any other kind appends all
     * values at once to the captured object's i.
     */
    operator fun invoke(key: String, values: List<String>) {
        when (kind) {
            17 -> {
                wn.w_2.a
                // Content-Length and Content-Type are skipped. Keys in qn.m_2.a get one sink call
                // per value, and none for an empty list; other keys get one call with the values
                // joined, so ["a", "b"] becomes "a,b", or "a; b" for Cookie, and an empty list
                // gives "".
                if (key != "Content-Length" && key != "Content-Type") {
                    if (key in qn.m_2.a) {
                        val sink = captured as (String, String) -> Unit
                        for (value in values) sink.invoke(key, value)
                    } else {
                        val separator = if (key == "Cookie") "; " else ","
                        (captured as (String, String) -> Unit).invoke(key, values.joinToString(separator))
                    }
                }
            }
            else -> (captured as wn.i0_2).i.appendAll(key, values)
        }
    }

    /**
     * Each branch skips its content and calls P() only when the low two bits of currentInt equal 2
     * and A() is true. For example, currentInt 6 has low bits 2, so A() decides; currentInt 5 has
     * low bits 1 and always renders.
     */
    fun renderContent(current: c2.n_2, currentInt: Int) {
        when (kind) {
            2 -> {
                // The captured three-argument function gets p1.y0_2.a, the composer and the
                // constant 6.
                if (currentInt and 3 != 2 || !(current as c2.r_2).A()) {
                    (captured as Function3<Any?, c2.n_2, Int, Unit>).invoke(p1.y0_2.a, current, 6)
                } else {
                    (current as c2.r_2).P()
                }
            }
            11 -> {
                if (currentInt and 3 != 2 || !(current as c2.r_2).A()) {
                    // Every function in the captured list runs in order, and each one is wrapped
                    // in its own Z() to r(true) pair on the composer.
                    val callback = (captured as List<Function2<c2.n_2, Int, Unit>>)
                    val size = callback.size
                    var i = 0
                    while (i < size) {
                        val value = callback[i]
                        val composer = (current as c2.r_2)
                        val callback1 = composer.P

                        val callback3 = m3.k_2.c
                        // If the composer's a is not a c2.f_2, L() is called and a
                        // NullPointerException is thrown before Z() runs for this entry.
                        if (composer.a !is c2.f_2) {
                            androidx.camera.extensions.internal.sessionprocessor.d_2.L()
                            throw NullPointerException()
                        }
                        composer.Z()
                        if (composer.O) {
                            composer.m(callback3)
                        } else {
                            composer.i0()
                        }
                        val callback4 = m3.k_2.j
                        // q is called when O is set or when K() differs from the P value read at
                        // the start of this iteration.
                        if (composer.O || !(composer.K() == callback1)) {
                            unnamed.j_2.q(callback1, composer, callback1, callback4)
                        }
                        (value).invoke(current, 0)
                        composer.r(true)
                        i++
                    }
                } else {
                    (current as c2.r_2).P()
                }
            }
            else -> {
                // Any other kind, including 13, calls the captured object's a with the composer
                // and 0.
                if (currentInt and 3 != 2 || !(current as c2.r_2).A()) {
                    (captured as n3.a_2).a(current, 0)
                } else {
                    (current as c2.r_2).P()
                }
            }
        }
    }

    /**
     * Kinds 7 and 8 count every element that is not an m2.z_2, and count an m2.z_2 only when its g
     * returns true (g(1) for kind 7, g(4) for kind 8); kind 9 takes the set as it is.
     */
    fun notifyChanges(set: Set<Any?>) {
        when (kind) {
            7 -> {
                val callback = captured as c2.l2_2
                var continuation: Continuation<Unit>? = null
                // The lock on callback.b covers reading r, adding invalidations and calling v();
                // the continuation is resumed only after the block, so the resumed code never runs
                // while this lock is held.
                synchronized(callback.b) {
                    // Nothing is recorded when the state compares below Idle, and continuation
                    // then stays null.
                    if ((callback.r.value as c2.f2_2) >= c2.f2_2.Idle) {
                        val invalidations = callback.g
                        if (set is e2.g_2) {
                            // Walks the occupied slots of the backing scatter set, eight per metadata word.
                            val elements = set.e.b
                            val metadata = set.e.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every word before the last and 7 for the
                                        // last: with lastIndex 3, i = 1 gives inv(-2) = 1, ushr 31
                                        // = 0, so 8; i = 3 gives inv(0) = -1, ushr 31 = 1, so 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Word i covers elements 8i to 8i+7, so i = 2 and j
                                                // = 3 read index 19.
                                                val callback1 = elements[(i shl 3) + j]
                                                if (callback1 !is m2.z_2 || callback1.g(1)) {
                                                    invalidations.d(callback1)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A word with fewer than 8 slots is the last one, so the
                                        // walk stops there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Sets of other types get the same filter through plain iteration.
                            for (callback1 in set) {
                                if (callback1 is m2.z_2 && !callback1.g(1)) {
                                    continue
                                }
                                invalidations.d(callback1)
                            }
                        }
                        continuation = callback.v()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
            }
            8 -> {
                // Same slot walk as kind 7, but it stops at the first qualifying element; the
                // fallback below applies the same test with any.
                if (set is e2.g_2) {
                    // Walks the occupied slots of the backing scatter set, eight per metadata word.
                    val elements = set.e.b
                    val metadata = set.e.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is m2.z_2 || element.g(4)) {
                                            (captured as Channel<Set<Any?>>).trySend(set)
                                            return
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    return
                                }
                            }
                            if (i == lastIndex) {
                                return
                            }
                            i++
                        }
                    }
                    return
                }
                if (set.any { it !is m2.z_2 || it.g(4) }) {
                    (captured as Channel<Set<Any?>>).trySend(set)
                }
            }
            else -> {
                // Kind 9 queues the set in the atomic b without locking: an empty b takes the set
                // itself, a single set becomes a two-element list, and a list gets the set
                // appended, so sets A, B, C leave [A, B, C].
                val observer = captured as m2.v_2
                while (true) {
                    val pending = observer.b
                    val old = pending.get()
                    val collection: Any = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        listOf(old, set)
                    } else {
                        if (old !is List<*>) {
                            // Any other value in b is treated as an error: f is called and a
                            // NullPointerException is thrown.
                            c2.s_2.f("Unexpected notification")
                            throw NullPointerException()
                        }
                        (old as Collection<Any?>) + listOf(set)
                    }
                    do {
                        // A failed compareAndSet is retried as it is while b still holds old; if b
                        // changed, the outer loop rebuilds the collection from the new value, so
                        // no queued set is dropped.
                        if (pending.compareAndSet(old, collection)) {
                            // After a successful swap, observer.a runs only when
                            // m2.v_2.a(observer) returns true; either way the method returns.
                            if (m2.v_2.a(observer)) {
                                observer.a.invoke(k1.k0_2(observer, 22))
                            }
                            return
                        }
                    } while (pending.get() === old)
                }
            }
        }
    }
}
