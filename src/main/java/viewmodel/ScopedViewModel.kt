/*
 * Combines creation extras with the parameters an optional supplier yields. Lookups for m1_2 come
 * from the extras via p1_2.r, and all other classes go to the parent.
 */
package viewmodel

import androidx.lifecycle.m1_2
import androidx.lifecycle.p1_2
import extras.BaseExtras
import extras.ModelExtras
import kotlin.reflect.KClass
import params.DiParams

class ScopedViewModel(
    _parameters: (() -> DiParams)?,
    extras: ModelExtras
) : DiParams(initialParams(_parameters), 2) {

    val extras: BaseExtras = extras

    override fun findByClass(clazz: KClass<*>): Any? = when (clazz) {
        m1_2::class -> p1_2.r(extras)
        else -> super.findByClass(clazz)
    }
}

/**
 * A null supplier gives an empty list; otherwise the values are copied into a new mutable list.
 */
private fun initialParams(source: (() -> DiParams)?): MutableList<Any> {
    source?.invoke()?.let { return it.values.toMutableList() }
    return mutableListOf()
}
