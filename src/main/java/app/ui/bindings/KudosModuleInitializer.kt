/*
 * Registers an Android Context as a root-scope singleton in a Koin module, and wraps dialog
 * display as a callable. ContextModuleDefinition builds the bean definition and factory by hand.
 * An Application is registered under Application and then also bound to Context; any other Context
 * is registered under Context alone. In both branches the factory is indexed on the module and
 * queued for eager creation only when the module's created-at-start flag is set. ShowDialogAction
 * forwards its dialog to ViewUtils.showDialog with the stored context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.ui.bindings

import android.app.Application
import android.content.Context
import common.DialogUiModel
import app.views.ViewUtils
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

class ContextModuleDefinition(
    private val context: Context
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (context is Application) {
            val definition: Definition<Application> = { context }
            val qualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton
            // The empty list gives no secondary types when the definition is built; the Context
            // binding is added after indexing.
            val beanDefinition = BeanDefinition(qualifier, Application::class, null, definition, kind, emptyList())
            // Вручную добавляем BeanDefinition в модуль
            val factory = SingleInstanceFactory(beanDefinition)
            module.indexPrimaryType(factory)
            // Queued for creation at start only when the module flag is set.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }

            // bind<Context>()
            KoinDefinition(module, factory).bind(Context::class)
        } else {
            // A non-Application context gets no extra binding, so it resolves only as Context.
            val definition: Definition<Context> = { context }
            val qualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton
            val beanDefinition = BeanDefinition(qualifier, Context::class, null, definition, kind, emptyList())
            val factory = SingleInstanceFactory(beanDefinition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
        }
    }
}

class ShowDialogAction(
    private val context: Context?
) : (DialogUiModel?) -> Unit {
    override fun invoke(dialog: DialogUiModel?) {
        // A null context or dialog throws NullPointerException instead of being ignored.
        ViewUtils.showDialog(context!!, dialog!!)
    }
}
