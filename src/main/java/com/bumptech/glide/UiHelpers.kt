/*
 * Groups stateless static helpers for Android UI code, exposed to Java through JvmStatic on the
 * companion of an abstract class. The toast overloads all end in Toast.makeText with a short
 * duration, and the fragment overload passes on to the activity overload only while an activity is
 * attached. The snackbar helper inflates a custom layout into a Snackbar and connects its button
 * and its timeout to caller lambdas. The other helpers share no state: a themed color read through
 * a Compose composer, a lifecycle scope lookup, a main-thread test, and a placeholder formatter
 * that tolerates arguments whose toString throws.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import com.quaranix.geiger.engage.android.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import androidx.fragment.app.Fragment
import java.util.logging.Level
import java.util.logging.Logger
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

abstract class UiHelpers {
    companion object {

        @JvmStatic
        fun showToast(activity: Activity, text: CharSequence) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showToast(context: Context, text: Int) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        /**
         * No toast is shown when the fragment has no activity.
         */
        @JvmStatic
        fun showToast(fragment: Fragment, text: CharSequence) {

            fragment.activity?.let { activity ->
                showToast(activity, text)
            }
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun colorValue(id: Int, composer: Composer?): Long {
            val localContext: CompositionLocal<Context> = LocalContext
            val context = composer!!.consume(localContext) as Context
            return Color(context.resources.getColor(id, context.theme)).value.toLong()
        }

        @JvmStatic
        fun showActionSnackbar(
            view: View,
            leftText: String,
            rightText: String,
            buttonAction: () -> Unit,
            timeOutEvent: () -> Unit
        ) {

            // The message is empty because the visible content comes from the custom layout added
            // below; 3000 is the display time in milliseconds.
            val snackbar = Snackbar.make(view, "", 3000)
            // Only a dismissal by timeout runs timeOutEvent; the button dismisses by hand (3).
            val timeoutCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (event == DISMISS_EVENT_TIMEOUT) timeOutEvent.invoke()
                }
            }
            snackbar.addCallback(timeoutCallback)

            // Inflated with no parent, then inserted at index 0 of the snackbar layout, ahead of
            // its default content, after the layout's padding is cleared so none surrounds the
            // custom view.
            val snackbarLayoutParams = LayoutInflater.from(view.context).inflate(
                R.layout.custom_toast,
                null
            )

            val snackbarView: View = snackbar.view
            val snackBarLayout = snackbarView as SnackbarLayout
            snackBarLayout.setPadding(0, 0, 0, 0)
            snackBarLayout.addView(snackbarLayoutParams, 0)

            val rightButton = snackbarLayoutParams.findViewById<AppCompatTextView>(
                R.id.rightText
            )
            rightButton.text = rightText
            rightButton.setOnClickListener(
                // ActionClickListener's kind 14 (out of the build): the action, then a dismissal by hand.
                View.OnClickListener {
                    buttonAction.invoke()
                    snackbar.dismiss()
                }
            )

            val leftTextView = snackbarLayoutParams.findViewById<AppCompatTextView>(
                R.id.leftText
            )
            leftTextView.text = leftText

            snackbar.show()
        }

        /**
         * The owner's lifecycle coroutine scope (the library's body, which the shrinker merged in
         * here, stands in e_2LibraryParts).
         */
        @JvmStatic
        fun lifecycleScopeOf(lifecycleOwner: LifecycleOwner): LifecycleCoroutineScope {
            return lifecycleOwner.lifecycleScope
        }

        @JvmStatic
        fun isOnMainThread(): Boolean {
            // Compares thread identity, so this is true only on the thread that runs the main
            // looper.
            return Looper.getMainLooper().getThread() === Thread.currentThread()
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                var text: String
                if (arg == null) {
                    text = "null"
                } else {
                    try {
                        text = arg.toString()
                    } catch (e: Exception) {
                        // Builds the default Object form, class name plus "@" plus the hex
                        // identity hash, so the throwing toString is not called again.
                        val objectToString =
                            arg.javaClass.getName() +
                                    "@" +
                                    Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        text = StringBuilder("<").append(objectToString).append(" threw ")
                            .append(e.javaClass.getName())
                            .append(">")
                            .toString()
                    }
                }

                values[index] = text
            }

            // For example, lenientFormat("a %s b %s", 1) gives "a 1 b %s", and lenientFormat("x", 1, 2) gives "x [1, 2]".
            var argIndex = 0
            var templateStart = 0
            // Only a sizing hint of 16 characters per argument plus the template length; the
            // builder grows past it if needed.
            val builder = StringBuilder(values.size * 16 + template.length)

            while (argIndex < values.size) {
                // The search restarts after the previous placeholder in the template, so a "%s"
                // inside an already substituted value is never replaced.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }

            // Appends the rest of the template after the last filled placeholder, including any
            // "%s" that had no argument left.
            builder.append(template, templateStart, template.length)
            // Leftover arguments are listed in brackets after the text, so none of them is
            // silently dropped.
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])

                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }

                builder.append(']')
            }

            return builder.toString()
        }
    }
}
