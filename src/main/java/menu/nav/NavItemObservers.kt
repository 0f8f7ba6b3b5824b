package menu.nav

import androidx.lifecycle.Observer
import app.databinding.BurgerMenuItemBinding
import app.databinding.MenuScreenItemBinding

/** Puts the translated title into an icon row of the menu; the index only tells the rows apart. */
class NavItemTitleObserver(val item: BurgerMenuItemBinding, val index: Int) : Observer<String> {
    override fun onChanged(value: String) {
        item.menuItemText.text = value
    }
}

/**
 * Titles an icon row and makes it clickable once its title is there: index 0 is the saved-items
 * row (MenuNavigationClickListener's default), 1 the events row (its kind 5).
 */
class ClickableNavItemObserver(
    val item: BurgerMenuItemBinding,
    val fragment: MenuNavigationsFragment,
    val index: Int,
) : Observer<String> {
    override fun onChanged(value: String) {
        item.menuItemText.text = value
        item.rootLayout.setOnClickListener(MenuNavigationClickListener(fragment, if (index == 0) 6 else 5))
    }
}

/** Puts the translated title into a text row (sign out, settings, about). */
class RowTitleObserver(val item: MenuScreenItemBinding, val index: Int) : Observer<String> {
    override fun onChanged(value: String) {
        item.textView.text = value
    }
}
