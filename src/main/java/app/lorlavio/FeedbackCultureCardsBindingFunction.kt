/*
 * Wraps ActivityFeedbackCultureCardsBinding.bind as a one-argument function object, so code that
 * expects a (View) -> Any? can turn the screen's root view into its binding.
 */
package app.lorlavio

import android.view.View
import app.databinding.FeedbackCultureCardsBinding as ActivityFeedbackCultureCardsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object FeedbackCultureCardsBindingFunction : FunctionReferenceImpl(1, ActivityFeedbackCultureCardsBinding::class.java, "bind",
        "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityFeedbackCultureCardsBinding;", 0),
        (View) -> Any? {
    override fun invoke(p0: View): ActivityFeedbackCultureCardsBinding = ActivityFeedbackCultureCardsBinding.bind(p0)
}
