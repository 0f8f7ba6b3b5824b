package app.util

import android.content.res.Resources

/** The key a custom translation of [resId] is stored under: the resource's entry name. */
fun resourceKey(resources: Resources, resId: Int): String = resources.getResourceEntryName(resId)

/** The [zeroRes] string for a quantity of 0 where one is given, else the [pluralRes] form of [quantity]. */
fun Resources.formatPlural(pluralRes: Int, zeroRes: Int?, quantity: Int, vararg formatArgs: Any?): String =
    if (zeroRes != null && quantity == 0) getString(zeroRes, *formatArgs)
    else getQuantityString(pluralRes, quantity, *formatArgs)
