/*
 * Adds items to an Android Menu and gives each one an order value from a shared, lazily created
 * counter, so items sort in the order they were added.
 */
package app.views

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import app.core.ConfigLambda
import app.core.ProviderFactory
import java.util.concurrent.atomic.AtomicInteger

object MenuItems {
    val menuIdCounter = lazy<AtomicInteger> { ProviderFactory(7)() as AtomicInteger }
    fun addMenuItem(menu: Menu, item: Int, s: Int, init: (MenuItem) -> Any?): MenuItem {
        // getAndIncrement returns the current value before raising it, so each added item gets a
        // distinct order.
        val id = menuIdCounter.value.getAndIncrement()
        val menuItem = menu.add(Menu.NONE, item, id, s)
        init(menuItem)
        return menuItem
    }
    fun addMenuItemDefault(menu: Menu, item: Int, s: Int) {
        addMenuItem(menu, item, s, ConfigLambda(12))
    }
    fun addColoredMenuItem(menu: Menu, item: Int, title: String, color: Int) {
        val itemLambda = ConfigLambda(11)
        val id = menuIdCounter.value.getAndIncrement()

        val hint = SpannableString(title)
        // The span runs from 0 to the title's length, so it colors the whole title.
        hint.setSpan(
            ForegroundColorSpan(color), 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val menuItem = menu.add(Menu.NONE, item, id, hint)
        itemLambda(menuItem)
    }
}
