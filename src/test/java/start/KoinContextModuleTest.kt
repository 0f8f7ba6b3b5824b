package start

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.ui.bindings.ContextModuleDefinition
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Android context module KoinInitializer's declaration loads (ContextModuleDefinition): an Application is
 * declared as Application and bound to Context; any other context only as Context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinContextModuleTest {

    @Test
    fun applicationResolvesAsApplicationAndAsContext() {
        val app = RuntimeEnvironment.getApplication()
        val koin = koinApplication { modules(module(moduleDeclaration = ContextModuleDefinition(app))) }.koin
        assertSame(app, koin.get<Application>())
        assertSame(app, koin.get<Context>())
    }

    @Test
    fun otherContextResolvesOnlyAsContext() {
        val context = ContextWrapper(RuntimeEnvironment.getApplication())
        val koin = koinApplication { modules(module(moduleDeclaration = ContextModuleDefinition(context))) }.koin
        assertSame(context, koin.get<Context>())
        assertNull(koin.getOrNull<Application>())
    }
}
