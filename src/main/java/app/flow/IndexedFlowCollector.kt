/*
 * Adapts one upstream flow to one downstream collector, running a per-instance mapping chosen by
 * the constructor's index on every value passed to emit. The index is fixed for the instance, so
 * every value goes through the same branch, and any index outside 0 to 28, negative ones included,
 * takes the final settings-key branch. Each branch either forwards exactly one mapped value, drops
 * the value, or throws. Every branch casts the incoming value to the type it expects, so an
 * upstream of the wrong type fails with ClassCastException on its first emission, and each call
 * suspends until downstream.emit returns.
 */
package app.flow

import com.quaranix.messenger.android.io.persistence.data.FileDetails
import events.EventTransform
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import settings.SettingsKeys
import state.Loaded
import app.flow.c_2
import app.flow.f1_2
import app.flow.i1_2
import app.flow.t0_2
import app.flow.v0_2

/** Applies the mapping selected by [index] to each value before passing it on to [downstream]. */
class IndexedFlowCollector<T>(val downstream: FlowCollector<T>, val index: Int) :
        FlowCollector<Any?> {
    /**
     * Emits at most one value per call; branches 2, 3 and 4 can emit nothing, and branch 0 can
     * throw instead of emitting.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val state = value as f1_2
                // A v0_2 state carries a throwable in b, which is rethrown here so the upstream
                // failure reaches the collector unchanged.
                if (state is v0_2) throw state.b
                // Only c_2 reaches the emit below; t0_2 and i1_2 end in error(), which throws
                // IllegalStateException, and any other f1_2 subtype throws
                // NoWhenBranchMatchedException.
                if (state !is c_2) {
                    if (state !is t0_2 && state !is i1_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    error(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                @Suppress("UNCHECKED_CAST")
                downstream.emit(state.b as T)
            }

            1 -> {
                val channel = value as x8.e2_2
                // Hooks run around the inner flow channel.c.e: d2_2 when collection starts and j_2
                // with argument 3 when it completes, whether it completes normally or with an
                // exception.
                val result =
                        channel
                                .c
                                .e
                                .onStart(x8.d2_2(channel, null))
                                .onCompletion(d.j_2(3, channel, null))
                // The wrapper reuses b and c from channel.b and adds an o0_2 built from the same
                // channel with argument 19.
                val parent = channel.b
                @Suppress("UNCHECKED_CAST")
                downstream.emit(
                        x8.a5_2(result, parent.b, parent.c, m3.o0_2(channel, 19)) as T
                )
            }

            2 -> {
                // A pair whose second is null is dropped without any emission, so downstream never
                // sees null from this branch.
                if ((value as Pair<*, *>).second != null) {
                    @Suppress("UNCHECKED_CAST") downstream.emit(value.second as T)
                }
            }

            3 -> {
                var y = ab.b_2.a
                val packedValue = (value as u2.f_2).a
                val result =
                        // both halves NaN: the unspecified value
                        if (packedValue == 9205357640488583168L) {
                            ab.f_2.c
                        } else if (u2.f_2.d(packedValue) >= 0.5 && u2.f_2.b(packedValue) >= 0.5) {
                            // Both halves must be at least 0.5, else result is null and nothing is
                            // emitted; a NaN half fails these comparisons and is dropped too.
                            val width = u2.f_2.d(packedValue)
                            // roundToInt throws on NaN, so a non-finite width falls back to
                            // ab.b_2.a instead of being rounded. Example: d gives 2.6 and b gives
                            // 0.7, yielding ab.f_2(ab.a_2(3), ab.a_2(1)).
                            val y2 =
                                    if (width.isInfinite() || width.isNaN()) {
                                        ab.b_2.a
                                    } else {
                                        ab.a_2(u2.f_2.d(packedValue).roundToInt())
                                    }
                            val height = u2.f_2.b(packedValue)
                            // The height gets the same guard; if it fails, y keeps the ab.b_2.a
                            // default set at the top of the branch.
                            if (!height.isInfinite() && !height.isNaN()) {
                                y = ab.a_2(u2.f_2.b(packedValue).roundToInt())
                            }
                            ab.f_2(y2, y)
                        } else {
                            null
                        }
                if (result != null) {
                    @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
                }
            }

            4 -> {
                var y = ab.b_2.a
                val value2 = (value as i4.a_2).a
                val result =
                        if (i4.a_2.k(value2)) {
                            null
                        } else {
                            val size2 =
                                    if (i4.a_2.d(value2)) {
                                        ab.a_2(i4.a_2.h(value2))
                                    } else {
                                        ab.b_2.a
                                    }
                            if (i4.a_2.c(value2)) {
                                y = ab.a_2(i4.a_2.g(value2))
                            }
                            ab.f_2(size2, y)
                        }
                if (result != null) {
                    @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
                }
            }

            // Branches 5 to 23, apart from 7, 18 and 21, wrap the raw value in Loaded without
            // inspecting it, so null is wrapped as well.
            5 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            6 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            7 -> {
                val pagingData = value as x8.a5_2
                // The first stage rewrites the stream in pagingData.a through l5_2 with an
                // EventTransform of mode 2 and flag 0, keeping b and c and replacing the last
                // field with z4_2.e.
                val mapped =
                        x8.a5_2(
                                x8.l5_2(pagingData.a, EventTransform(2, null), 0),
                                pagingData.b,
                                pagingData.c,
                                x8.z4_2.e
                        )
                // The separators are built with FULLY_COMPLETE and a j3_2 around a0_2, and they
                // must be applied to the output of the first stage.
                val separators =
                        x8.r6_2(
                                x8.l7_2.FULLY_COMPLETE,
                                x8.j3_2(1, x8.a0_2(null, 1), null)
                        )
                val result =
                        x8.a5_2(
                                x8.l5_2(mapped.a, separators, 1),
                                mapped.b,
                                mapped.c,
                                x8.z4_2.e
                        )
                @Suppress("UNCHECKED_CAST")
                downstream.emit(result as T)
            }

            8 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            9 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            10 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            11 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            12 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            14 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            15 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            16 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            17 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            18 -> {
                // A null Int becomes 0, so downstream always receives a number; a non-Int value
                // fails the cast.
                @Suppress("UNCHECKED_CAST") downstream.emit(((value as Int?) ?: 0) as T)
            }

            19 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            20 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            21 -> {
                // The cast runs before wrapping, so a null or a value of another type fails here
                // instead of producing a Loaded.
                val value2 = Loaded(value as FileDetails)
                @Suppress("UNCHECKED_CAST") downstream.emit(value2 as T)
            }

            22 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            23 -> {
                @Suppress("UNCHECKED_CAST") downstream.emit(Loaded(value) as T)
            }

            24 -> {
                // Branches 24 to 28 and the final branch each read one key from the x5.h_2
                // snapshot, and a missing or null entry gives the default: an empty string, false,
                // or an empty list.
                val value2 =
                        (value as x5.h_2).b(SettingsKeys.secondaryTextKey) as String? ?: ""
                @Suppress("UNCHECKED_CAST") downstream.emit(value2 as T)
            }

            25 -> {
                val result = (value as x5.h_2).b(SettingsKeys.flagKey) as Boolean? ?: false
                @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
            }

            26 -> {
                // The stored set is turned into a list, so element order follows the set's
                // iteration order.
                val result =
                        ((value as x5.h_2).b(SettingsKeys.textSetKey) as Set<*>?)?.toList()
                                ?: emptyList<Any?>()
                @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
            }

            27 -> {
                val result =
                        (value as x5.h_2).b(SettingsKeys.tertiaryTextKey) as String? ?: ""
                @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
            }

            28 -> {
                val result =
                        (value as x5.h_2).b(SettingsKeys.primaryTextKey) as String? ?: ""
                @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
            }

            else -> {
                // Any index not matched above ends here, reading quaternaryTextKey.
                val result =
                        (value as x5.h_2).b(SettingsKeys.quaternaryTextKey) as String? ?: ""
                @Suppress("UNCHECKED_CAST") downstream.emit(result as T)
            }
        }
    }
}
