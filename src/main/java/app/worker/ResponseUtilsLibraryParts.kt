@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.worker

import app.worker.ResponseUtils.Companion.hasAttribute
import font.c0_2
import font.d0_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.os.Build
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import app.api.ArticleRepositoryRef
import app.widget.WidgetRepository
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b4.f0_2
import androidx.compose.runtime.MutableState as m1_2
import androidx.compose.runtime.Composer.Companion as m_2
import androidx.compose.runtime.Composer as n_2
import androidx.compose.runtime.Composer as r_2
import com.quaranix.geiger.engage.android.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import app.di.p0_2
import java.nio.channels.FileChannel
import java.nio.channels.SelectableChannel
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import app.lambda.a2_2
import o2.q_2
import org.xmlpull.v1.XmlPullParser
import t3.p_2
import v3.j0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size

abstract class ResponseUtilsLibraryParts {

    abstract fun getItemDetails(event: MotionEvent): ud.v_2?

    open fun onAuthenticationError(errorCode: Int, errorMessage: CharSequence) {}

    open fun onAuthenticationFailed() {}

    open fun onAuthenticationSucceeded(result: r.s_2) {}

    open fun overItem(event: MotionEvent): Boolean {
        val details = getItemDetails(event)
        // A value of -1 from details.a.d() counts as not over an item.
        return details != null && details.a.d() != -1
    }

    open fun overItemWithSelectionKey(event: MotionEvent): Boolean {
        if (overItem(event)) {
            val details = getItemDetails(event)
            // This needs both an item position and a non-null b(). getItemDetails runs again for
            // the same event.
            if (details != null && details.b() != null) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun libraryVersionComponentFromContext(name: String, extractor: r8.c3_2): mk.b_2 {
            val builder = mk.b_2.a(rl.a_2::class.java)
            builder.c = 1
            builder.b(mk.k_2.a(Context::class.java))
            builder.f = rl.d_2(0, name, extractor)
            return builder.c()
        }

        @JvmStatic
        fun getApplicationContext(context: Context): Context {
            val applicationContext = context.applicationContext
            // Below API 30 the plain application context is returned.
            if (Build.VERSION.SDK_INT >= 30) {
                val attributionTag = g0.g_2.b(context)
                if (attributionTag != null) {
                    return g0.g_2.a(applicationContext, attributionTag)
                }
            }
            return applicationContext
        }

        @JvmStatic
        fun findApplication(context: Context): Application? {
            var current: Context? = getApplicationContext(context)
            // The walk starts from the application context and returns null at the first context
            // that is not a ContextWrapper.
            while (current is ContextWrapper) {
                if (current is Application) {
                    return current
                }
                val wrapper: ContextWrapper = current
                current = wrapper.baseContext
                if (Build.VERSION.SDK_INT >= 30) {
                    val attributionTag = g0.g_2.b(wrapper)
                    if (attributionTag != null) {
                        current = g0.g_2.a(current, attributionTag)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getNamedTintList(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? {
            val hasTint = hasAttribute(parser, "tint")
            var list: ColorStateList? = null
            if (hasTint) {
                val value = TypedValue()
                array.getValue(1, value)
                val type = value.type
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute left unresolved. It is
                // reported instead of being read as a resource.
                if (type == 2) {
                    throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
                }
                // Types 28 to 31 are the inline color ints, used directly without inflating XML.
                if (type >= 28 && type <= 31) {
                    return ColorStateList.valueOf(value.data)
                }
                val resources = array.resources
                val resourceId = array.getResourceId(1, 0)
                // Inflation errors are logged and give null, the same result as no tint.
                try {
                    list = y4.c_2.a(resources, resources.getXml(resourceId), theme)
                } catch (exception: Exception) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", exception)
                }
                return list
            }
            return null
        }

        @JvmStatic
        fun getNamedComplexColor(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, attributeName: String, index: Int): v.y1_2 {
            if (hasAttribute(parser, attributeName)) {
                val value = TypedValue()
                array.getValue(index, value)
                val type = value.type
                if (type >= 28 && type <= 31) {
                    val data = value.data
                    return v.y1_2(data, null as Any?, null as Any?)
                }
                val resources = array.resources
                val resourceId = array.getResourceId(index, 0)
                var color: v.y1_2?
                try {
                    color = v.y1_2.c(resources, resourceId, theme)
                } catch (exception: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", exception)
                    color = null
                }
                if (color != null) {
                    return color
                }
            }
            // A missing attribute and a failed inflation both give a value built from color 0.
            return v.y1_2(0, null as Any?, null as Any?)
        }

        @JvmStatic
        fun findMergingSemanticsNode(layoutNode: m3.i0_2): a2_2? {
            val head = layoutNode.F0.e
            var found: q_2? = null
            // If the head's M lacks bit 8, nothing is searched and null is returned.
            if ((head.M and 8) != 0) {
                var node: q_2? = head
                search@ while (node != null) {
                    // Only nodes whose L has bit 8 are searched. pending is created only when a
                    // node has more than one matching child; a single match is followed directly.
                    if ((node.L and 8) != 0) {
                        var current: q_2? = node
                        var pending: e2.e_2? = null
                        while (current != null) {
                            if (current is a2_2) {
                                if (current.v0()) {
                                    found = current
                                    break@search
                                }
                            } else if ((current.L and 8) != 0 && current is m3.o_2) {
                                var child: q_2? = current.x0
                                var matches = 0
                                while (child != null) {
                                    if ((child.L and 8) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            current = child
                                        } else {
                                            if (pending == null) {
                                                pending = e2.e_2(arrayOfNulls<q_2>(16))
                                            }
                                            if (current != null) {
                                                pending.b(current)
                                                current = null
                                            }
                                            pending.b(child)
                                        }
                                    }
                                    child = child.X
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            current = vf.m0_2.g(pending)
                        }
                    }
                    // The walk along X ends at the first node whose M lacks bit 8.
                    if ((node.M and 8) == 0) {
                        break
                    }
                    node = node.X
                }
            }
            return found as a2_2?
        }

        @JvmStatic
        fun selectedText(value: f0_2): v3.e_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(j0_2.e(selection), j0_2.d(selection))
        }

        @JvmStatic
        fun textAfterSelection(value: f0_2, maxChars: Int): v3.e_2 {
            val text = value.a
            val selection = value.b
            // The end of the range is clamped to the text length. For example, a selection end of
            // 10 with maxChars 5 and length 12 gives 10 to 12.
            return text.subSequence(j0_2.d(selection), Math.min(j0_2.d(selection) + maxChars, value.a.e.length))
        }

        @JvmStatic
        fun textBeforeSelection(value: f0_2, maxChars: Int): v3.e_2 {
            val text = value.a
            val selection = value.b
            // The start of the range is clamped at 0. For example, a selection start of 3 with
            // maxChars 5 gives 0 to 3.
            return text.subSequence(Math.max(0, j0_2.e(selection) - maxChars), j0_2.e(selection))
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
            // With no span of the type, the next transition is the end itself. Starting at -1
            // includes spans that begin at 0.
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }

        @JvmStatic
        fun wn.y_2.appendHeaderIfPresent(key: String, value: String?) {
            if (value != null) {
                headers.append(key, value.toString())
            }
        }

        @JvmStatic
        fun invokeComposable(composer: n_2, content: Function2<*, *, *>?) {
            @Suppress("UNCHECKED_CAST")
            (content as (n_2, Int) -> Unit).invoke(composer, 1)
        }

        @JvmStatic
        fun font(resourceId: Int, weight: d0_2?, defaults: Int): a4.m0_2 {
            // Bit 2 of defaults replaces weight with d0_2.Z. The other bits are ignored.
            val fontWeight = if ((defaults and 2) != 0) d0_2.Z else weight
            return a4.m0_2(resourceId, fontWeight, 0, c0_2(), 0)
        }

        @JvmStatic
        fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
            val drawable = button.drawable
            // A list that is not stateful leaves the drawable as it is.
            if (button.drawable != null && list != null && list.isStateful) {
                val drawableState = layout.drawableState
                val buttonState = button.drawableState
                val length = drawableState.size
                val mergedState = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                val colorForState = list.getColorForState(mergedState, list.defaultColor)
                val mutated = drawable.mutate()
                a5.a_2.h(mutated, ColorStateList.valueOf(colorForState))
                button.setImageDrawable(mutated)
            }
        }

        @JvmStatic
        fun rememberActivityResultLauncher(contract: g.b_2, onResult: (Any?) -> Unit, composerParam: n_2): d.i_2 {
            val composer = composerParam as r_2
            composer.W(-1408504823)
            androidx.camera.extensions.internal.sessionprocessor.d_2.Y(contract, composer)
            val currentOnResult = androidx.camera.extensions.internal.sessionprocessor.d_2.Y(onResult, composer)
            val key = ja.f_2.M(arrayOfNulls<Any>(0), null, d.e_2.I, composer, 3072, 6) as String
            composer.W(1418020823)
            var owner = composer.l(d.g_2.a) as f.j_2?
            if (owner == null) {
                var context: Context? = composer.l(AndroidCompositionLocals_androidKt.b) as Context
                while (true) {
                    if (context is ContextWrapper) {
                        if (context !is f.j_2) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    owner = context as f.j_2?
                    break
                }
            }
            composer.r(false)
            if (owner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = owner.d()
            composer.W(-1672765924)
            var holderValue = composer.K()
            val empty = m_2.e
            // The holder and the launcher are created once and kept. The returned launcher stays
            // the same object across recompositions.
            if (holderValue === empty) {
                holderValue = d.a_2()
                composer.f0(holderValue)
            }
            val holder = holderValue as d.a_2
            composer.r(false)
            composer.W(-1672765850)
            var launcherValue = composer.K()
            if (launcherValue === empty) {
                launcherValue = d.i_2(holder)
                composer.f0(launcherValue)
            }
            val launcher = launcherValue as d.i_2
            composer.r(false)
            composer.W(-1672765582)
            // The effect is rebuilt when the holder, registry, key, contract or currentOnResult
            // reports a change.
            val effectChanged = composer.g(holder) or composer.g(registry) or composer.g(key) or composer.g(contract) or composer.g(currentOnResult)
            var effectValue = composer.K()
            if (effectChanged || effectValue === empty) {
                val effect = d.d_2(holder, registry, key, contract, currentOnResult, 0)
                composer.f0(effect)
                effectValue = effect
            }
            @Suppress("UNCHECKED_CAST")
            val effect = effectValue as (Any?) -> Any?
            composer.r(false)
            val registryChanged = composer.g(registry)
            val keyChanged = composer.g(key) or registryChanged
            val contractChanged = composer.g(contract) or keyChanged
            var disposableValue = composer.K()
            // The disposable is rebuilt only when registry, key or contract changes. A new
            // onResult alone keeps the existing one.
            if (contractChanged || disposableValue === empty) {
                disposableValue = c2.o0_2(effect)
                composer.f0(disposableValue)
            }
            val disposable = disposableValue as c2.o0_2
            composer.r(false)
            return launcher
        }

        // Packs the first value into the high 32 bits and the second into the low 32 bits.
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            // The mask stops a negative second value from filling the high half. For example,
            // packInts(1, -1) is 0x00000001FFFFFFFF.
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun resolveTypedValue(context: Context, attributeResId: Int): TypedValue? {
            val value = TypedValue()
            // References are followed, so the value returned is the final one.
            if (context.theme.resolveAttribute(attributeResId, value, true)) {
                return value
            }
            return null
        }

        @JvmStatic
        fun createSemanticsNode(layoutNode: m3.i0_2, mergingEnabled: Boolean): p_2 {
            val head = layoutNode.F0.e
            var found: q_2? = null
            if ((head.M and 8) != 0) {
                var node: q_2? = head
                search@ while (node != null) {
                    if ((node.L and 8) != 0) {
                        var current: q_2? = node
                        var pending: e2.e_2? = null
                        while (current != null) {
                            if (current is a2_2) {
                                found = current
                                break@search
                            }
                            if ((current.L and 8) != 0 && current is m3.o_2) {
                                var child: q_2? = current.x0
                                var matches = 0
                                while (child != null) {
                                    if ((child.L and 8) != 0) {
                                        matches++
                                        if (matches == 1) {
                                            current = child
                                        } else {
                                            if (pending == null) {
                                                pending = e2.e_2(arrayOfNulls<q_2>(16))
                                            }
                                            if (current != null) {
                                                pending.b(current)
                                                current = null
                                            }
                                            pending.b(child)
                                        }
                                    }
                                    child = child.X
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            current = vf.m0_2.g(pending)
                        }
                    }
                    if ((node.M and 8) == 0) {
                        break
                    }
                    node = node.X
                }
            }
            // found!! throws when no a2_2 node is reached. Unlike findMergingSemanticsNode, any
            // a2_2 counts here, without the v0() test.
            val semanticsModifierNode = found!! as a2_2
            val outerNode = (semanticsModifierNode as q_2).e
            val configuration = layoutNode.o()!!
            return p_2(outerNode, mergingEnabled, layoutNode, configuration)
        }

        @JvmStatic
        fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
            var result = defaultValue
            val value = resolveTypedValue(context, attributeResId)
            // Type 18 is TYPE_INT_BOOLEAN. Any other type keeps defaultValue, and non-zero data
            // counts as true.
            if (value != null && value.type == 18) {
                result = value.data != 0
            }
            return result
        }

        @JvmStatic
        fun resolveTypedValueOrThrow(attributeResId: Int, context: Context, componentName: String?): TypedValue {
            val value = resolveTypedValue(context, attributeResId)
            if (value == null) {
                // getResourceName itself throws if attributeResId is not a resource id.
                throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attributeResId)))
            }
            return value
        }

        // Rounds both coordinates and packs x into the high and y into the low 32 bits.
        @JvmStatic
        fun roundSize(packed: Long): Long {
            val roundedX = Math.round(u2.c_2.d(packed))
            // The same mask applies here. Math.round rounds halves up, so 2.5 becomes 3 and -2.5
            // becomes -2.
            return (Math.round(u2.c_2.e(packed)).toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
        }

        @JvmStatic
        fun updateIconClickability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val hasOnClickListeners = button.hasOnClickListeners()
            var focusable = false
            val hasLongClickListener: Boolean
            if (listener != null) {
                hasLongClickListener = true
            } else {
                hasLongClickListener = false
            }
            // The icon is focusable with either kind of listener, but clickable and pressable only
            // with a click listener.
            if (hasOnClickListeners || hasLongClickListener) {
                focusable = true
            }
            button.isFocusable = focusable
            button.isClickable = hasOnClickListeners
            button.setPressable(hasOnClickListeners)
            button.isLongClickable = hasLongClickListener
            // 2 and 1 are IMPORTANT_FOR_ACCESSIBILITY_NO and _YES, so an icon with no listener is
            // hidden from accessibility.
            button.importantForAccessibility = if (!focusable) 2 else 1
        }

        @JvmStatic
        fun applyIconTint(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?, mode: PorterDuff.Mode?) {
            var drawable = button.drawable
            if (drawable != null) {
                drawable = drawable.mutate()
                if (list != null && list.isStateful) {
                    val drawableState = layout.drawableState
                    val buttonState = button.drawableState
                    val length = drawableState.size
                    // The layout's states come first, then the button's. For example, 3 and 2
                    // states give an array of 5, with the button's states at indices 3 and 4.
                    val mergedState = Arrays.copyOf(drawableState, drawableState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                    a5.a_2.h(drawable, ColorStateList.valueOf(list.getColorForState(mergedState, list.defaultColor)))
                } else {
                    a5.a_2.h(drawable, list)
                }
                if (mode != null) {
                    a5.a_2.i(drawable, mode)
                }
            }
            // The drawable is set again only when mutate returned a different instance.
            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                outline.setPath(path)
            } else if (sdkInt >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (exception: IllegalArgumentException) {
                    // Non-convex paths are ignored on this API level.
                }
            } else if (path.isConvex) {
                // Below API 29 the path is checked first, because setConvexPath throws for a
                // non-convex path.
                outline.setConvexPath(path)
            }
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun awaitTask(task: vi.h_2?): Any? {
            ii.f_2.m("Must not be called on the main application thread")
            if (task == null) {
                throw NullPointerException("Task must not be null")
            }
            // A task for which h() is already true is read at once, without attaching a listener.
            if (task.h()) {
                return getTaskResult(task)
            }
            val listener = p0_2(0)
            val executor = vi.j_2.b
            task.c(executor, listener)
            task.b(executor, listener)
            val taskImpl = task as vi.o_2
            val completeListener = vi.m_2(executor, listener as vi.c_2)
            taskImpl.b.u(completeListener)
            taskImpl.p()
            listener.p()
            return getTaskResult(task)
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskWithTimeout(task: vi.o_2?, timeout: Long, unit: TimeUnit?): Any? {
            ii.f_2.m("Must not be called on the main application thread")
            if (task == null) {
                throw NullPointerException("Task must not be null")
            }
            if (unit == null) {
                throw NullPointerException("TimeUnit must not be null")
            }
            if (task.h()) {
                return getTaskResult(task)
            }
            val listener = p0_2(0)
            val executor = vi.j_2.b
            task.c(executor, listener)
            task.b(executor, listener)
            val completeListener = vi.m_2(executor, listener as vi.c_2)
            task.b.u(completeListener)
            task.p()
            // await returns false when the time runs out before the latch reaches zero. The task
            // is not cancelled and keeps running.
            if (!(listener.I as CountDownLatch).await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        @JvmStatic
        fun callAsync(executor: Executor?, callable: Callable<*>): vi.o_2 {
            // The null check runs before the task is created, so nothing is scheduled for a
            // missing executor.
            if (executor == null) {
                throw NullPointerException("Executor must not be null")
            }
            val task = vi.o_2()
            executor.execute(qi.e5_2(task, callable, 10))
            return task
        }

        @JvmStatic
        fun traverse(visitor: fw.r_2, root: dw.o_2) {
            var node: dw.o_2? = root
            var depth = 0
            // This is a depth-first walk without recursion. b is called on entry with the current
            // depth, and the walk descends into l()[0] while g() is above 0.
            while (node != null) {
                visitor.b(node, depth)
                if (node.g() > 0) {
                    node = node.l()[0] as dw.o_2
                    depth++
                    continue
                }
                // The walk climbs through e while p() is null, calling d at each level. The depth
                // test stops the climb at the level it started from.
                while (node!!.p() == null && depth > 0) {
                    visitor.d(node, depth)
                    node = node.e
                    depth--
                }
                visitor.d(node, depth)
                // Leaving root ends the walk, so root's own p() is never followed.
                if (node === root) {
                    break
                }
                node = node.p()
            }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so an entry with both null reports the key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun hasFlexibleDimension(widthHint: Int, heightHint: Int, horizontalBehaviour: Int, verticalBehaviour: Int): Boolean {
            return (horizontalBehaviour == 1 || horizontalBehaviour == 2 || (horizontalBehaviour == 4 && widthHint != 2)) ||
                (verticalBehaviour == 1 || verticalBehaviour == 2 || (verticalBehaviour == 4 && heightHint != 2))
        }

        @JvmStatic
        fun checkNonNegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun whenAllTasks(tasks: List<vi.h_2>?): vi.o_2 {
            // A null or empty list gives an already completed task with a null result.
            return if (tasks != null && !tasks.isEmpty()) {
                val iterator = tasks.iterator()
                // All entries are checked before any listener is attached. A null entry therefore
                // throws while the other tasks are left untouched.
                while (iterator.hasNext()) {
                    if ((iterator.next() as vi.h_2?) == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }
                val result = vi.o_2()
                // The counter is sized to tasks.size, and a task listed twice is registered twice.
                val counter = vi.k_2(tasks.size, result)
                for (task in tasks) {
                    val executor = vi.j_2.b
                    task.c(executor, counter)
                    task.b(executor, counter)
                    val taskImpl = task as vi.o_2
                    val completeListener = vi.m_2(executor, counter as vi.c_2)
                    taskImpl.b.u(completeListener)
                    taskImpl.p()
                }
                result
            } else {
                completedTask(null)
            }
        }

        @JvmStatic
        fun collectInteractionAsState(interactionSource: o1.l_2, composerParam: n_2, changed: Int): m1_2 {
            val composer = composerParam as r_2
            var stateValue = composer.K()
            val empty = m_2.e
            if (stateValue === empty) {
                stateValue = androidx.camera.extensions.internal.sessionprocessor.d_2.R(false)
                composer.f0(stateValue)
            }
            val state = stateValue as m1_2
            // The interaction source counts as changed when its slot is 4. When the slot is 0 or
            // has bit 8 set, it counts as changed only if composer.g reports a change. Worked
            // values: 0 xor 6 is 6, which is above 4, so g decides. 4 xor 6 is 2, but the second
            // test is true. 2 xor 6 is 4, so the source counts as unchanged.
            val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.g(interactionSource) || (changed and 6) == 4
            var effectValue = composer.K()
            if (sourceChanged || effectValue === empty) {
                effectValue = o1.g_2(interactionSource, state, null)
                composer.f0(effectValue)
            }
            @Suppress("UNCHECKED_CAST")
            c2.t0_2.e(interactionSource, effectValue as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, composer)
            return state
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: vi.h_2): Any? {
            if (task.i()) {
                return task.g()
            }
            // The checks run in order: a result from i() first, then d as cancellation, and
            // otherwise f() wrapped in ExecutionException.
            if ((task as vi.o_2).d) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.f())
        }

        @JvmStatic
        fun scaleTypeOf(index: Int): ImageView.ScaleType {
            // Index 4 and any unknown index map to CENTER. The numbering does not follow
            // ImageView.ScaleType's own ordinals.
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            var equal = true
            // Two nulls are equal through the identity check, and null against a non-null is
            // false. Otherwise first's equals decides, so an asymmetric equals gives an
            // order-dependent result.
            if (first !== second) {
                if (first != null) {
                    if (!first.equals(second)) {
                        return false
                    }
                } else {
                    equal = false
                }
            }
            return equal
        }

        @JvmStatic
        suspend fun copyToFileChannel(source: io.ktor.utils.io.i0_2, channel: FileChannel, limit: Long): Long {
            if (limit < 0L) {
                throw IllegalArgumentException("Limit shouldn't be negative: $limit")
            }
            val anyChannel: Any = channel
            // A non-blocking selectable channel is rejected before anything is read.
            if (anyChannel is SelectableChannel && !anyChannel.isBlocking) {
                throw IllegalArgumentException("Non-blocking channels are not supported")
            }
            val readChannel = source as io.ktor.utils.io.h0_2
            // An already closed source either rethrows its stored cause or returns 0 without
            // touching the channel.
            if (readChannel.r()) {
                val cause = readChannel.q()
                if (cause != null) {
                    throw cause
                }
                return 0L
            }
            val copied = Ref.LongRef()
            val consumer = j1.r_2(limit, copied, channel)
            // The loop runs until copied reaches limit or r() is true after a read. A limit of 0
            // skips it.
            while (copied.element < limit) {
                readChannel.v(0, consumer)
                if (readChannel.r()) {
                    break
                }
            }
            // A stored cause is rethrown even after some bytes have already been written to the
            // channel.
            val cause = readChannel.q()
            if (cause != null) {
                throw cause
            }
            return copied.element
        }

        @JvmStatic
        fun libraryVersionComponent(name: String, version: String): mk.b_2 {
            val libraryVersion = rl.a_2(name, version)
            val builder = mk.b_2.a(rl.a_2::class.java)
            builder.c = 1
            builder.f = mk.a_2(libraryVersion, 0)
            return builder.c()
        }

        @JvmStatic
        fun createInputConnection(connection: InputConnection?, info: EditorInfo?, callback: m5.b_2): m5.a_2 {
            // connection is checked before info. info is only checked and never used afterwards.
            if (connection == null) {
                throw NullPointerException("inputConnection must be non-null")
            }
            if (info == null) {
                throw NullPointerException("editorInfo must be non-null")
            }
            return m5.a_2(connection, callback)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun findParentMatching(layoutNode: m3.i0_2, predicate: (m3.i0_2) -> Boolean): m3.i0_2? {
            // The starting node itself is never tested.
            var parent = layoutNode.s()
            while (parent != null) {
                if (predicate(parent)) {
                    return parent
                }
                parent = parent.s()
            }
            return null
        }

        @JvmStatic
        fun findDependentGroup(widget: p4.e_2, orientation: Int, groups: ArrayList<q4.o_2>, group: q4.o_2?): q4.o_2? {
            var current = group
            val groupId: Int
            if (orientation == 0) {
                groupId = widget.n0
            } else {
                groupId = widget.o0
            }
            // A group id of -1 means no group for this orientation. If the widget is already in
            // current, current is returned at once. If it is in another listed group, current is
            // passed to c() with that group and removed from groups.
            if (groupId != -1 && (current == null || groupId != current.b)) {
                for (index in 0 until groups.size) {
                    val candidate = groups[index]
                    if (candidate.b == groupId) {
                        if (current != null) {
                            current.c(orientation, candidate)
                            groups.remove(current)
                        }
                        current = candidate
                        break
                    }
                }
            } else if (groupId != -1) {
                return current
            }
            // With no group yet, a k_2 widget takes the group of its first child that has one for
            // this orientation. Otherwise a new group is made.
            if (current == null) {
                if (widget is p4.k_2) {
                    var childIndex = 0
                    var childGroupId = -1
                    while (true) {
                        if (childIndex >= widget.r0) {
                            childGroupId = -1
                            break
                        }
                        val child = widget.q0[childIndex]
                        if (orientation == 0) {
                            childGroupId = child.n0
                            if (childGroupId != -1) {
                                break
                            }
                        }
                        if (orientation == 1) {
                            childGroupId = child.o0
                            if (childGroupId != -1) {
                                break
                            }
                        }
                        childIndex++
                    }
                    if (childGroupId != -1) {
                        for (index in 0 until groups.size) {
                            val candidate = groups[index]
                            if (candidate.b == childGroupId) {
                                current = candidate
                                break
                            }
                        }
                    }
                }
                if (current == null) {
                    current = q4.o_2()
                    current.a = ArrayList()
                    current.d = null
                    current.e = -1
                    // Ids come from the shared counter in creation order and are never handed out
                    // twice.
                    current.b = q4.o_2.f++
                    current.c = orientation
                }
                groups.add(current)
            }
            val widgets = current.a
            // The contains check keeps a widget from being added, and its anchors walked, more
            // than once.
            if (!widgets.contains(widget)) {
                widgets.add(widget)
                if (widget is p4.i_2) {
                    // t0 is walked with orientation 1 when u0 is 0, and 0 otherwise, independent
                    // of the orientation argument.
                    widget.t0.c(if (widget.u0 == 0) 1 else 0, current, groups)
                }
                val currentGroupId = current.b
                if (orientation == 0) {
                    widget.n0 = currentGroupId
                    widget.I.c(orientation, current, groups)
                    widget.K.c(orientation, current, groups)
                } else {
                    widget.o0 = currentGroupId
                    widget.J.c(orientation, current, groups)
                    widget.M.c(orientation, current, groups)
                    widget.L.c(orientation, current, groups)
                }
                widget.P.c(orientation, current, groups)
            }
            return current
        }

        @JvmStatic
        fun completedTask(result: Any?): vi.o_2 {
            val task = vi.o_2()
            task.m(result)
            return task
        }

        @JvmStatic
        suspend fun loadWidgets(repository: ArticleRepositoryRef, appOrPageId: String?, typeName: String?, parentType: String?): Any? {
            return (repository as WidgetRepository).getWidgets(appOrPageId, typeName, true, parentType)
        }
    }
}
