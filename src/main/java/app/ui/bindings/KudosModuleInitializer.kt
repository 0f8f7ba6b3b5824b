package app.ui.bindings

import android.app.Application
import android.content.Context
import common.DialogUiModel
import app.views.ViewUtils

class ContextModuleDefinition(
    private val context: Context
) : (nw.a_2) -> Unit {
    override fun invoke(module: nw.a_2) {
        // An Application context is registered as Application and also bound to Context, so both
        // types resolve to it.
        if (context is Application) {
            val definition = gw.a_2(context, 0)
            val qualifier = qw.b_2.d
            val kind = jw.b_2.Singleton
            val beanDefinition = jw.a_2(qualifier, Application::class, definition, kind, emptyList())
            // Вручную добавляем BeanDefinition в модуль
            val factory = lw.d_2(beanDefinition)
            module.a(factory)
            // Adds the factory a second time through b only when the module flag is set.
            if (module.a) {
                module.b(factory)
            }

            // bind<Context>()
            gi.a_2.n(jw.c_2(module, factory), Context::class)
        } else {
            // Any other context is registered only as Context, so asking for Application fails
            // here.
            val definition = gw.a_2(context, 1)
            val qualifier = qw.b_2.d
            val kind = jw.b_2.Singleton
            val beanDefinition = jw.a_2(qualifier, Context::class, definition, kind, emptyList())
            val factory = lw.d_2(beanDefinition)
            module.a(factory)
            if (module.a) {
                module.b(factory)
            }
        }
    }
}

class ShowDialogAction(
    private val context: Context?
) : (DialogUiModel?) -> Unit {
    override fun invoke(dialog: DialogUiModel?) {
        // A null dialog throws NullPointerException instead of being ignored.
        ViewUtils.showDialog(context, dialog!!)
    }
}
