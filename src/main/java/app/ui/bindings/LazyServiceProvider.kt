/*
 * Returns one of two objects for the activity, chosen by kind. Kind 0 gives a new contact
 * presenter; any other value gives the shared image loader.
 */
package app.ui.bindings

import android.content.Context
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import app.coil.CoilImageLoaderBuilder
import app.coil.CoilSingleton

class LazyServiceProvider(private val activity: CreatePollOrKudosActivity, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return activity.contactPresenterFactory.create(activity, activity)
            }
            else -> {
                val context: Context = activity
                // Uses a double check: the loader is read without the lock first, then read again
                // under CoilSingleton.lock. As a result, concurrent calls through this method
                // build at most one loader and all return the stored instance.
                var imageLoader = CoilSingleton.imageLoader
                if (imageLoader == null) {
                    // Lazily builds the shared image loader once
                    synchronized(CoilSingleton.lock) {
                        imageLoader = CoilSingleton.imageLoader
                        if (imageLoader == null) {
                            context.applicationContext
                            // The builder receives the activity itself as its context.
                            imageLoader = CoilImageLoaderBuilder(context).build()
                            CoilSingleton.imageLoader = imageLoader
                        }
                    }
                }
                return imageLoader
            }
        }
    }
}
