/*
 * Maps an integer index to the object that one Provider slot hands out, so one class can serve
 * thirteen slots of a dependency graph. Most slots get a holder or factory that is built around
 * this provider and reads the two graphs through its fields. The two search adapter slots are
 * built directly from app-graph repositories and the registry's fragment.
 */
package app.di

import app.api.TranslationsRepository
import app.globalsearch.GlobalSearchAdapter
import app.globalsearch.GlobalSearchAdapter2
import app.globalsearch.GlobalSearchFragment
import image.loader.ContactImageLoader
import javax.inject.Provider
import di.AppComponent

/**
 * Each get() call builds a new object and nothing is cached, so every request for a slot receives
 * a fresh instance.
 */
class FactoryProvider(
    val component: AppComponent,
    val module: AppComponent2,
    val registry: FragmentComponent,
    val index: Int
) : Provider<Any> {
    // the holders read the two graphs under these names
    @JvmField val appComponent: AppComponent = component
    @JvmField val fragmentComponent: FragmentComponent = registry

    override fun get(): Any =
        when (index) {
            0 -> HolderThree(this)
            1 -> HolderFour(this)
            2 -> SessionFactory(this)
            3 -> ColleagueFeedFactory(this)
            4 -> ListViewFactory(this)
            5 -> ChatViewModelFactory(this)
            6 -> AccountComponentHolder(this)
            // The adapter takes the fragment twice, so registry.fragment must be a
            // GlobalSearchFragment or the cast fails here.
            7 -> GlobalSearchAdapter2(
                    component.translationsRepositoryProvider.get() as TranslationsRepository,
                    component.contactImageLoaderProvider.get() as ContactImageLoader,
                    registry.fragment as GlobalSearchFragment,
                    registry.fragment as GlobalSearchFragment
            )
            // Takes the same arguments as slot 7, so the same fragment cast applies; only the
            // adapter class differs.
            8 -> GlobalSearchAdapter(
                    component.translationsRepositoryProvider.get() as TranslationsRepository,
                    component.contactImageLoaderProvider.get() as ContactImageLoader,
                    registry.fragment as GlobalSearchFragment,
                    registry.fragment as GlobalSearchFragment
            )
            9 -> ServiceComponentHolder(this)
            10 -> MediaComponentHolder(this)
            11 -> HolderOne(this)
            12 -> HolderTwo(this)
            else -> throw AssertionError(index)
        }
}
